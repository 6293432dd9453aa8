// Part of the AndEngine stand-in: a WallpaperService that builds the game on the first surface and runs the Engine while visible.
package org.andengine.extension.ui.livewallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.IGameInterface;

/**
 * Extends the plain WallpaperService and never draws to the surface; AndEngine's
 * BaseLiveWallpaperService extends a GL wallpaper service and renders the scene each frame.
 */
public abstract class BaseLiveWallpaperService extends WallpaperService implements IGameInterface {
	protected org.andengine.engine.Engine mEngine;
	protected EngineOptions mEngineOptions;
	private boolean mGameCreated;

	@Override
	public void onCreate() {
		super.onCreate();
		mEngineOptions = onCreateEngineOptions();
		mEngine = new org.andengine.engine.Engine(mEngineOptions);
	}

	@Override
	public void onDestroy() {
		mEngine.stop();
		super.onDestroy();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new LiveWallpaperEngine();
	}

	protected void onResume() {
		if (!mEngine.isRunning())
			mEngine.start();
	}

	protected void onPause() {
		mEngine.stop();
	}

	protected void onTouchEvent(MotionEvent pEvent) {
	}

	protected void onOffsetsChanged(float pXOffset, float pYOffset, float pXStep, float pYStep, int pXPixels, int pYPixels) {
	}

	public TextureManager getTextureManager() { return mEngine.getTextureManager(); }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return mEngine.getVertexBufferObjectManager(); }

	private class LiveWallpaperEngine extends WallpaperService.Engine
			implements OnCreateResourcesCallback, OnCreateSceneCallback, OnPopulateSceneCallback {
		@Override
		public void onSurfaceCreated(SurfaceHolder pHolder) {
			super.onSurfaceCreated(pHolder);
			if (mGameCreated)
				return;
			mGameCreated = true;
			try {
				onCreateResources(this);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onCreateResourcesFinished() {
			try {
				onCreateScene(this);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onCreateSceneFinished(Scene pScene) {
			mEngine.setScene(pScene);
			try {
				onPopulateScene(pScene, this);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		@Override
		public void onPopulateSceneFinished() {
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			if (pVisible)
				onResume();
			else
				onPause();
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			BaseLiveWallpaperService.this.onTouchEvent(pEvent);
		}

		@Override
		public void onOffsetsChanged(float pXOffset, float pYOffset, float pXStep, float pYStep, int pXPixels, int pYPixels) {
			BaseLiveWallpaperService.this.onOffsetsChanged(pXOffset, pYOffset, pXStep, pYStep, pXPixels, pYPixels);
		}
	}
}
