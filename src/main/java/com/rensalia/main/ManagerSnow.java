/*
 * Builds and moves the falling items of the wallpaper scene. addSnow fills the item list from the
 * five regions in MainActivity's listItem, scaled by the saved count setting. move registers a
 * repeating 0.01 s timer on the scene that steps every item in a shared direction, which flips
 * periodically. Building and stepping lock on the manager, so the settings screen can rebuild the
 * list while the timer runs.
 */
package com.rensalia.main;

import com.rensalia.bean.Item;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

public class ManagerSnow {

	public MainActivity context;
	public float ratio;

	public ArrayList<Item> mArrayList;

	public static final int DIRECTION_LEFT_TO_RIGHT = 1;
	public static final int DIRECTION_RIGHT_TO_LEFT = -1;

	/**
	 * Static, so every manager shares it; the timer flips it between 1 and -1.
	 */
	public static int direction = DIRECTION_LEFT_TO_RIGHT;

	public ManagerSnow(MainActivity context, float ratio) {
		this.context = context;
		this.ratio = ratio;
		mArrayList = new ArrayList<Item>();
	}

	/**
	 * Expects listItem to hold five regions, which onCreateScene provides. The new main-object
	 * region replaces index 4 after the old texture is unloaded.
	 */
	public void resetMainObj() {
		if (mArrayList != null) {
			final MySharedPreferences mySharedPreferences = new MySharedPreferences(context);
			String mString = mySharedPreferences.getString(Config.KEY_OBJMAINNAME, "im11.png");
			BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("item/");

			BitmapTextureAtlas mBitmapTextureAtlas = new BitmapTextureAtlas(context.getTextureManager(), Constants.witem, Constants.hitem);
			TextureRegion item = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, context, mString, 0, 0);
			mBitmapTextureAtlas.load();
			// The atlas of the image being replaced is released.
			MainActivity.mMainActivity.listItem.get(4).getTexture().unload();
			MainActivity.mMainActivity.listItem.set(4, item);

		}

	}

	/**
	 * Synchronized with the timer, which iterates the list on the engine's thread while the settings
	 * screen rebuilds it on the UI thread.
	 */
	public synchronized void addSnow(List<TextureRegion> l, Scene mScene) {
		final MySharedPreferences mySharedPreferences = new MySharedPreferences(
				context);
		// The saved count is in tenths, so 10 keeps the base count and 5 halves it. If numObject
		// returned 30 and the setting were 5, TOTAL_SNOW is 15. That gives 10 items of region 0, 5
		// of region 3, one each of regions 4, 2 and 1, and 3 more of region 0 with type 5, 21 in
		// all.
		float numberChange = (float) mySharedPreferences.getInt(Config.KEY_NUMBER, Constants.num_def) / 10;

		int TOTAL_SNOW = Constants.numObject();
		TOTAL_SNOW = (int) (TOTAL_SNOW * numberChange);

		// Clearing only empties the list; SettingActivity detaches the scene's children before
		// calling this.
		mArrayList.clear();
		for (int i = 0; i < TOTAL_SNOW * 2 / 3; i++) {
			mArrayList.add(new Item(context, l.get(0), mScene, 0));
		}

		for (int i = 0; i < TOTAL_SNOW / 3; i++) {
			mArrayList.add(new Item(context, l.get(3), mScene, 3));
			// The break after adding at i == 5 caps region 3 at six items.
			if (i == 5)
				break;
		}
		mArrayList.add(new Item(context, l.get(4), mScene, 4));
		mArrayList.add(new Item(context, l.get(2), mScene, 2));
		mArrayList.add(new Item(context, l.get(1), mScene, 1));

		for (int i = 0; i < TOTAL_SNOW / 5; i++) {
			mArrayList.add(new Item(context, l.get(0), mScene, 5));
		}
	}
	
	TimerHandler mTimerHandler;

	public void move(Scene mScene) {
		// Unregistering first keeps a single timer on the scene however often move is called.
		stopSnow(mScene);
		// Fires every 0.01 seconds of engine time. The direction flips once the counter exceeds
		// 1000, that is every 1001 ticks, about every ten seconds.
		mTimerHandler = new TimerHandler(0.01f, true, new ITimerCallback() {
			int dem = 0;

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				synchronized (ManagerSnow.this) {
					for (Item mSnow : mArrayList) {
						mSnow.move(direction);
					}
				}
				dem++;
				if (dem > 1000) {
					dem = 0;
					direction *= -1;
				}
			}
		});
		mScene.registerUpdateHandler(mTimerHandler);
	}

	public void stopSnow(Scene mScene) {
		if (mTimerHandler != null)
			mScene.unregisterUpdateHandler(mTimerHandler);
	}

	public void onTouchEvent(float X, float Y) {
		// Each item receives the same touch point.
		for (Item mSnow : mArrayList) {
			mSnow.onTouchEvent(X, Y);
		}
	}

}
