package com.rensalia.main;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;

import com.rensalia.bean.StickerTemp;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen size, preference keys and shared helpers of the wallpaper and its screens.
 */
public class Config {

	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 800;
	public static float SCALEW = 1;
	public static float SCALEH = 1;

	public static final String KEY_OBJMAINNAME = "objmainname";
	public static final String KEY_NUMBER = "number";
	public static final String KEY_SIZE = "size";
	public static final String KEY_SPEED = "speed";
	public static final String KEY_AUTOBG = "autobg";
	public static final String KEY_BG = "bg";

	// The app-center list; the stand-in server in stubs/appcenter serves it on this machine.
	public static String URL_APPCENTER = "http://localhost:8080/appcenter.json";

	/**
	 * A random int from min to max inclusive; min above max gives a value between them.
	 */
	public static int getRandomIndex(int min, int max) {
		return min + (int) (Math.random() * (max - min + 1));
	}

	/**
	 * Opens the system preview of this wallpaper, or the wallpaper chooser where there is none.
	 */
	public static void nextChoseLiveWallpaper(Activity activity) {
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, MainActivity.class));
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
		}
	}

	public static void nextActivity(Activity activity, boolean finish, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
		if (finish)
			activity.finish();
	}

	/**
	 * The default stickers, none of them shown (count 0).
	 */
	public List<StickerTemp> getListObject() {
		int[] animations = { 5, 6, 7, 9, 10, 12 };
		List<StickerTemp> list = new ArrayList<StickerTemp>();
		for (int i = 0; i < animations.length; i++)
			list.add(new StickerTemp("sticker" + (i + 1) + ".png", animations[i], 1, 255, 255, 255, false, 0));
		return list;
	}
}
