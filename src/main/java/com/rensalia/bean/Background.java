/*
 * Draws one chosen background image behind the scene and moves it sideways. changeBackgroundImage
 * loads the image numbered by the bg preference, scales it and installs it; until it runs there is
 * no sprite, and change does nothing. Afterwards the image either follows the page offset through
 * change or pans on its own through the update handler, and setIsAutoScroll switches between the
 * two.
 */
package com.rensalia.bean;

import com.rensalia.main.Config;
import com.rensalia.main.Constants;
import com.rensalia.main.MainActivity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;

/**
 * The chosen background image as the scene's background, as tall as the camera. It follows the
 * home-screen page offset, or pans by itself when auto-scroll is on.
 */
public class Background {

	MainActivity mMainActivity;
	Sprite mSprite;
	BitmapTextureAtlas mBitmapTextureAtlas;
	/**
	 * Last page offset seen, kept so turning auto-scroll off puts the image back where the pages
	 * are.
	 */
	float mOffset = 0;
	boolean isAutoScroll = false;
	float mScrollSpeed = -30;

	IUpdateHandler mAutoScrollHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// The sprite pans between x = 0 and min, turning back at either end. Example: camera
			// width 480 and sprite width 960 give min = -480; at 30 px per second one trip takes
			// 16 seconds.
			float x = mSprite.getX() + mScrollSpeed * pSecondsElapsed;
			float min = Config.CAMERA_WIDTH - mSprite.getWidth();
			if (x <= min || x >= 0) {
				x = Math.max(min, Math.min(0, x));
				mScrollSpeed = -mScrollSpeed;
			}
			mSprite.setX(x);
		}

		@Override
		public void reset() {
		}
	};

	public Background(MainActivity context) {
		mMainActivity = context;
	}

	public void changeBackgroundImage() {
		int i = mMainActivity.getMySharedPreferences().getInt(Config.KEY_BG, 1);
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(Constants.getbgFolder());
		// The atlas of the image being replaced is released.
		if (mBitmapTextureAtlas != null)
			mBitmapTextureAtlas.unload();
		mBitmapTextureAtlas = new BitmapTextureAtlas(mMainActivity.getTextureManager(), 2048, 2048);
		TextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mBitmapTextureAtlas, mMainActivity, "bg" + i + ".jpg", 0, 0);
		mBitmapTextureAtlas.load();

		mSprite = new Sprite(0, 0, region, mMainActivity.getVertexBufferObjectManager());
		// Height matches the camera and width keeps the image's proportions: a 1024 by 1024 image
		// with camera height 800 becomes 800 by 800.
		mSprite.setSize(region.getWidth() * Config.CAMERA_HEIGHT / region.getHeight(), Config.CAMERA_HEIGHT);
		mMainActivity.getmScene().setBackground(new SpriteBackground(mSprite));
		// Places the new sprite: panning when auto-scroll is on, else at the current page offset.
		setIsAutoScroll(mMainActivity.getMySharedPreferences().getIsAutoScrollBackground());
	}

	public void change(float xOffset) {
		mOffset = xOffset;
		// Offset 0 shows the left edge and 1 the right: sprite width 800, camera width 480 and
		// offset 0.5 give x = -160.
		if (mSprite != null && !isAutoScroll)
			mSprite.setX(-(mSprite.getWidth() - Config.CAMERA_WIDTH) * xOffset);
	}

	public void setIsAutoScroll(boolean isAutoScroll) {
		this.isAutoScroll = isAutoScroll;
		// Unregistering first means the handler is never registered twice, however often this is
		// called.
		mMainActivity.getmScene().unregisterUpdateHandler(mAutoScrollHandler);
		if (isAutoScroll)
			mMainActivity.getmScene().registerUpdateHandler(mAutoScrollHandler);
		else
			change(mOffset);
	}
}
