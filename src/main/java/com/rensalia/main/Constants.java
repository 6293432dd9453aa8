/*
 * Holds fixed limits and defaults for the wallpaper settings, plus helpers that size objects,
 * count them and choose the background folder from Config.CAMERA_WIDTH.
 */
package com.rensalia.main;

import android.util.Log;

public class Constants {
	
	//bg
	public final static int bgnum = 15;
	
	//size
	public final static int size_def = 10;
	public final static int size_max = 20;
	//number of objects
	public final static int num_def = 10;
	public final static int num_max = 30;
	//speed
	public final static int speed_def = 10;
	public final static int speed_max = 20;
	
	public final static int witem = 450;
	public final static int hitem = 450;
	/**
	 * Every width band up to 1600 gives width / 10 (e.g. 720 gives 72). Widths from 1601 to 10000
	 * use width / 18 (e.g. 1920 gives 106), and widths over 10000 keep width / 10.
	 */
	public static int sizeObject() {
		int size = Config.CAMERA_WIDTH / 10;
		if (Config.CAMERA_WIDTH <= 320) {
			size = Config.CAMERA_WIDTH / 10;
		} else if (Config.CAMERA_WIDTH <= 480) {
			size = Config.CAMERA_WIDTH / 10;
		} else if (Config.CAMERA_WIDTH <= 800) {
			size = Config.CAMERA_WIDTH / 10;
		}else if (Config.CAMERA_WIDTH <= 1200) {
			size = Config.CAMERA_WIDTH / 10;
		}else if (Config.CAMERA_WIDTH <= 1600) {
			size = Config.CAMERA_WIDTH / 10;
		}else if (Config.CAMERA_WIDTH <= 10000) {
			size = Config.CAMERA_WIDTH / 18;
		}
		
		return size;
	}
	
	/**
	 * Integer division gives 5 for widths up to 320, 8 up to 480 and 10 up to 800; wider screens
	 * keep 12.
	 */
	public static int numObject() {
		int num = 12;
		
		if (Config.CAMERA_WIDTH <= 320) {
			num = 36 / 7;
		} else if (Config.CAMERA_WIDTH <= 480) {
			num = 48 / 6;
		} else if (Config.CAMERA_WIDTH <= 800) {
			num = 60 / 6;
		}
		Log.e("", "CAMERA_WIDTH :"+Config.CAMERA_WIDTH);
		return num;
	}
	
	/**
	 * Screens 320 wide or less load from the bg320/ folder and all others from bg/.
	 */
	public static String getbgFolder()
	{
		String folderbg = "bg/";
		if(Config.CAMERA_WIDTH <= 320)
			folderbg = "bg320/";
		return folderbg;
	}
	public static int getScale()
	{
		int scale=Config.getRandomIndex(8, 15);
		return scale;
	}
}
