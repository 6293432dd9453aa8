/*
 * Runs the live wallpaper. When the engine options are requested, it restores the sticker list
 * from a serialized file on external storage, or from the Config defaults, sizes the camera to the
 * display, and records scale factors against a 480x800 base. Scene creation loads five item
 * textures, hands them to ManagerSnow to build the falling items, and loads every saved sticker
 * with a positive count. ManagerSnow's timer drives movement; it is stopped on pause and
 * registered again on resume, while touches and home-screen offsets go to ManagerSnow and
 * Background. The static mMainActivity lets the settings screens reach the live scene, background
 * and item list.
 */
package com.rensalia.main;

import android.content.res.Configuration;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.rensalia.bean.Background;
import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.IGameInterface;

public class MainActivity extends BaseLiveWallpaperService {

	ManagerSnow mManagerSnow;
	Background mBackground;

	/**
	 * Holds five regions in a fixed order that ManagerSnow.addSnow reads by position; index 4 is
	 * the user-chosen main object, which resetMainObj swaps out.
	 */
	List<TextureRegion> listItem = new ArrayList<TextureRegion>();

	/**
	 * Set in onCreate and again in onCreateEngineOptions. It stays null until the service has been
	 * created, which is why SettingActivity checks it or wraps its accesses in try blocks.
	 */
	public static MainActivity mMainActivity;

	public MySharedPreferences mySharedPreferences;

	Camera camera;
	Scene mCurrentScene;
	public static boolean fromRight = false;
	@Override
	public void onCreate() {
		super.onCreate();
		mMainActivity = MainActivity.this;
	}
	
	ArrayList<Sticker> listObject;
	/**
	 * Set after the first onCreateEngineOptions, so later calls keep the list already built
	 * instead of reading the file again.
	 */
	boolean isFirst = false;
	@Override
	public EngineOptions onCreateEngineOptions() {
		mMainActivity = MainActivity.this;

		if (!isFirst && listObject == null) {
			// Restore the saved stickers, falling back to the defaults from Config
			listObject = new ArrayList<Sticker>();
			listObject.clear();
			File folder = new File(
					Environment.getExternalStorageDirectory().toString() + 
					"/Android/data/"+getPackageName()+"/");
			// mkdirs creates the app folder when it is absent and does nothing when it already
			// exists.
			folder.mkdirs();

			File file = new File(folder, "data" + ".obj");
			if (file.exists()) {
				// The stream is closed however the read loop ends.
				try (ObjectInputStream objStream = new ObjectInputStream(
							new FileInputStream(file)) {
						@Override
						protected Class<?> resolveClass(ObjectStreamClass desc)
								throws IOException, ClassNotFoundException {
							String name = desc.getName();
							// Only StickerTemp and java.lang classes resolve. Any other class name
							// raises InvalidClassException, which ends reading through the catch
							// below and keeps whatever stickers were already added.
							if (!name.equals(StickerTemp.class.getName())
									&& !name.startsWith("java.lang.")) {
								throw new InvalidClassException(name, "Unexpected class in sticker data");
							}
							return super.resolveClass(desc);
						}
					}) {
					StickerTemp item;
					// Reading repeats until readObject throws, normally an EOFException at the end
					// of the file. That exception is caught and printed, so the stickers read
					// before it stay in the list.
					do {
						item = (StickerTemp) objStream.readObject();
						Sticker i = new Sticker(this, item.getName(), item.getTYPE_ANIMATION());
						i.setAlpha(item.getAlpha());
						i.setRGB(item.getR(), item.getG(), item.getB());
						i.setRandomColor(item.isRandomColor());
						i.setNum(item.getNum());

						listObject.add(i);
					} while (item != null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// If nothing could be read, for example from an empty or unreadable file, the
				// defaults are loaded instead.
				if (listObject.size() == 0)
					getListObject();
			} else {
				getListObject();
			}
		}
		isFirst = true;
		mySharedPreferences = new MySharedPreferences(this);
		mBackground = new Background(MainActivity.this);

		WindowManager mWm = (WindowManager) this
				.getSystemService(WINDOW_SERVICE);
		Display mDisplay = mWm.getDefaultDisplay();
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		mDisplay.getMetrics(mDisplayMetrics);
		// The camera width is the smaller side of the display. A 1080x1920 reading stays
		// 1080x1920, while a 1920x1080 reading becomes 1080x1080, matching the fixed portrait
		// orientation.
		Config.CAMERA_HEIGHT = mDisplayMetrics.heightPixels;
		Config.CAMERA_WIDTH = mDisplayMetrics.widthPixels;
		if (mDisplayMetrics.widthPixels > mDisplayMetrics.heightPixels)
			Config.CAMERA_WIDTH = mDisplayMetrics.heightPixels;

		// A 1080x1920 camera gives SCALEW 1080/480 = 2.25 and SCALEH 1920/800 = 2.4.
		Config.SCALEW = Config.CAMERA_WIDTH / 480f;
		Config.SCALEH = Config.CAMERA_HEIGHT / 800f;
		camera = new Camera(0, 0, Config.CAMERA_WIDTH, Config.CAMERA_HEIGHT);
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(Config.CAMERA_WIDTH,
						Config.CAMERA_HEIGHT), camera);
	}	

	/**
	 * Appends one Sticker per default StickerTemp without clearing, so the list should be empty
	 * beforehand. Only name and animation type are passed here; alpha, colour and count are not
	 * set as they are for restored stickers.
	 */
	public void getListObject() {
		Config mConfig = new Config();
		List<StickerTemp> list = mConfig.getListObject();
		for (StickerTemp i : list)
			listObject.add(new Sticker(mMainActivity, i.getName(), i.getTYPE_ANIMATION()));
	}

	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		pOnCreateResourcesCallback.onCreateResourcesFinished();

	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		mCurrentScene = new Scene();
		changBG();
		BitmapTextureAtlas mBitmapTextureAtlas;

		// Each image gets its own atlas sized to that image and is loaded at once; asset names
		// resolve under assets/item/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("item/");

		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 146, 9);
		TextureRegion item1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, mMainActivity, "itemmain1.png", 0, 0);
		mBitmapTextureAtlas.load();

		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 120,
				120);
		TextureRegion item2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, mMainActivity, "itemmain2.png", 0, 0);
		mBitmapTextureAtlas.load();

		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 80, 72);
		TextureRegion item3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, mMainActivity, "itemmain3.png", 0, 0);
		mBitmapTextureAtlas.load();

		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 30, 28);
		TextureRegion item4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, mMainActivity, "itemmain4.png", 0, 0);
		mBitmapTextureAtlas.load();

		// The main object is chosen in settings and stored under KEY_OBJMAINNAME; im11.png is used
		// when nothing is saved.
		String mString = mySharedPreferences.getString(Config.KEY_OBJMAINNAME, "im11.png");

		mBitmapTextureAtlas = new BitmapTextureAtlas(getTextureManager(), Constants.witem, Constants.hitem);
		TextureRegion item5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas, mMainActivity, mString, 0, 0);
		mBitmapTextureAtlas.load();

		// The order matters, because addSnow and resetMainObj read positions 0 to 4.
		listItem.clear();
		listItem.add(item1);
		listItem.add(item2);
		listItem.add(item3);
		listItem.add(item4);
		listItem.add(item5);
		mManagerSnow = new ManagerSnow(this, 0.0f);
		mManagerSnow.addSnow(listItem, mCurrentScene);
		pOnCreateSceneCallback.onCreateSceneFinished(mCurrentScene);
		// Stickers are loaded only after the scene has been handed to the engine, and only those
		// with a positive count are loaded and given that count.
		if(listObject!=null&&listObject.size()>0)
			for(Sticker i:listObject)
				if(i.getNum()>0){
					i.load();
					i.addAndDelete(i.getNum());
					i.checkAll();
				}
		
		
		mEngineOptions.getRenderOptions().setDithering(true);
	}
	
	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
		// Starts the timer that moves the items once the scene is populated.
		mManagerSnow.move(mCurrentScene);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	protected void onOffsetsChanged(float pXOffset, float pYOffset,
			float pXOffsetStep, float pYOffsetStep, int pXPixelOffset,
			int pYPixelOffset) {

		super.onOffsetsChanged(pXOffset, pYOffset, pXOffsetStep, pYOffsetStep,
				pXPixelOffset, pYPixelOffset);
		// The horizontal home-screen offset, from 0 to 1, goes to the background.
		mBackground.change(pXOffset);
	}

	public void sortchildren() {
		// Exceptions, such as a null scene before onCreateScene, are ignored.
		try {
			mCurrentScene.sortChildren();
		} catch (Exception e) {
		}
	}

	@Override
	protected void onTouchEvent(MotionEvent me) {
		super.onTouchEvent(me);

		try {
			// mManagerSnow is null before onCreateScene; the catch drops those touches.
			mManagerSnow.onTouchEvent(me.getX(), me.getY());
		} catch (Exception e) {
		}
	}

	public void changBG() {
		mBackground.changeBackgroundImage();
	}

	public void remove(final Entity mEntity) {
		// Detaching is deferred to the engine's update thread, so it does not run in the middle of
		// a scene update.
		mEngine.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				destroy(mEntity);
			}
		});
	}

	/**
	 * Runs on the caller's thread, and remove wraps it for callers off the update thread.
	 * Modifiers and handlers are cleared before the detach, so nothing acts on the entity after it
	 * leaves the scene.
	 */
	public void destroy(Entity mEntity) {
		try {
			mEntity.clearEntityModifiers();
			mEntity.clearUpdateHandlers();
			mCurrentScene.detachChild(mEntity);
			mEntity.dispose();
		} catch (Exception e) {
			System.out.println("destroy e = " + e.toString());
		}
	}

	public Scene getmScene() {
		return mCurrentScene;
	}

	public MySharedPreferences getMySharedPreferences() {
		return mySharedPreferences;
	}

	public void deleteObject(int index) {
		try {
			// Locks listObject while the sticker is torn down and removed; an out-of-range index
			// or a null list is caught and printed.
			synchronized (listObject) {
				listObject.get(index).onDestroyObject();
				listObject.remove(index);
			}
		} catch (Exception e) {
			System.out.println("deleteObject e = " + e.toString());
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// The null check covers a pause before onCreateScene has built the manager.
		if(mManagerSnow!=null)
			mManagerSnow.stopSnow(mCurrentScene);
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		// Restarts a stopped engine; move itself removes the previous timer, so repeated resumes
		// do not stack timers.
		if (!mEngine.isRunning()) {
			mEngine.start();
		}
		if(mManagerSnow!=null)
			mManagerSnow.move(mCurrentScene);
	}
}
