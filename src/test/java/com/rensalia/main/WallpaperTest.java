/*
 * Runs the MainActivity wallpaper engine under Robolectric and checks what it builds from the
 * display and MySharedPreferences: the background sprite, the moving items in mManagerSnow, and
 * the sticker sprites reloaded from a serialized data.obj. setUp resets the static
 * ManagerSnow.direction because it outlives each service instance. start creates the engine, its
 * surface and visibility in the system's order and idles briefly so posted setup runs. Timing
 * checks advance the main looper clock with idle, or call onUpdate on the scene directly.
 */
package com.rensalia.main;

import static org.junit.Assert.*;

import android.os.Environment;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.concurrent.TimeUnit;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
	MainActivity s;
	WallpaperService.Engine e;
	MySharedPreferences p;

	/**
	 * An object of a class other than StickerTemp written to data.obj; loading must fall back to
	 * the default stickers.
	 */
	static class Foreign extends StickerTemp {
		Foreign() { super("sticker1.png", 5, 1, 0, 0, 0, false, 2); }
	}

	@Before
	public void setUp() {
		// direction is static, so an earlier test could leave it at -1.
		ManagerSnow.direction = 1;
		p = new MySharedPreferences(RuntimeEnvironment.getApplication());
	}

	void start() {
		s = Robolectric.setupService(MainActivity.class);
		e = s.onCreateEngine();
		e.onSurfaceCreated(e.getSurfaceHolder());
		e.onVisibilityChanged(true);
		idle(20);
	}

	static void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }
	Sprite item(int i) { return s.mManagerSnow.mArrayList.get(i).getmSprite(); }
	int items() { return s.mManagerSnow.mArrayList.size(); }
	int children() { return s.mCurrentScene.getChildCount(); }
	IEntity child(int i) { return s.mCurrentScene.getChildByIndex(i); }
	Sprite bg() { return ((SpriteBackground) s.mCurrentScene.getBackground()).getSprite(); }

	/**
	 * Serializes the objects in order into data.obj under the app's external data folder, where
	 * start is expected to find saved stickers.
	 */
	void write(Object... o) throws Exception {
		File f = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + RuntimeEnvironment.getApplication().getPackageName());
		f.mkdirs();
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(f, "data.obj")));
		for (Object x : o)
			out.writeObject(x);
		out.close();
	}

	@Test
	@org.robolectric.annotation.Config(qualifiers = "w640dp-h360dp")
	public void creationReadsDisplayAndSettings() {
		p.putInt(Config.KEY_BG, 3);
		p.putInt(Config.KEY_NUMBER, 20);
		p.putInt(Config.KEY_SIZE, 15);
		p.putInt(Config.KEY_SPEED, 20);
		start();
		// On this 640 by 360 screen both camera sides are 360; bg3's 960-wide texture is drawn at
		// height 360 and width 432.
		assertEquals(360, Config.CAMERA_HEIGHT);
		assertEquals(360, Config.CAMERA_WIDTH);
		assertEquals(960, bg().getTextureRegion().getWidth(), 0);
		assertEquals(360, bg().getHeight(), 0);
		assertEquals(432, bg().getWidth(), 0);
		// Number 20 gives 21 items, each a scene child, and size 15 gives item 0 a width of 54.
		assertEquals(21, items());
		assertEquals(21, children());
		assertEquals(54, item(0).getWidth(), 0);
		// At speed 20, item 17 moves left by between 2 and 3 units in one second.
		float x = item(17).getX();
		idle(1000);
		float dx = x - item(17).getX();
		assertTrue("" + dx, dx > 2 && dx < 3);
	}

	@Test
	public void timeMovesItemsAndFlipsDirection() {
		start();
		int n = items(), moved = 0, faded = 0, restarted = 0;
		float[] v = new float[n * 3];
		for (int i = 0; i < n; i++) {
			v[3 * i] = item(i).getX();
			v[3 * i + 1] = item(i).getAlpha();
			v[3 * i + 2] = item(i).getScaleX();
		}
		// Direction stays 1 through 9.88 s and is -1 by 10.08 s; by then most items have moved,
		// some have faded, and some of type 0 have a new scale.
		idle(9880);
		assertEquals(1, ManagerSnow.direction);
		idle(200);
		assertEquals(-1, ManagerSnow.direction);
		for (int i = 0; i < n; i++) {
			moved += v[3 * i] != item(i).getX() ? 1 : 0;
			faded += v[3 * i + 1] != item(i).getAlpha() ? 1 : 0;
			if (s.mManagerSnow.mArrayList.get(i).getType() == 0)
				restarted += v[3 * i + 2] != item(i).getScaleX() ? 1 : 0;
		}
		assertTrue(moved > n / 2 && faded > 0 && restarted > 0);
	}

	@Test
	public void offsetsPlaceBackgroundUnlessAutoScroll() {
		start();
		Sprite b = bg();
		// w is how far the sprite overhangs the camera width; offsets pan across that span.
		assertEquals(320, b.getTextureRegion().getHeight(), 0);
		float w = b.getWidth() - Config.CAMERA_WIDTH;
		assertTrue(w > 0);
		// Offsets 0, 0.5 and 1 place the sprite at 0, -w/2 and -w.
		e.onOffsetsChanged(0, 0, 0.5f, 0, 0, 0);
		assertEquals(0, b.getX(), 0.01);
		e.onOffsetsChanged(0.5f, 0, 0.5f, 0, 0, 0);
		assertEquals(-w / 2, b.getX(), 0.01);
		e.onOffsetsChanged(1, 0, 0.5f, 0, 0, 0);
		assertEquals(-w, b.getX(), 0.01);
		// With auto-scroll on, the sprite moves by itself, ignores offsets, and stays between 0
		// and -w.
		p.putBoolean(Config.KEY_AUTOBG, true);
		s.mBackground.setIsAutoScroll(true);
		idle(1000);
		float x = b.getX();
		assertNotEquals(-w, x, 1);
		e.onOffsetsChanged(0, 0, 0.5f, 0, 0, 0);
		assertEquals(x, b.getX(), 0);
		idle(500);
		assertNotEquals(x, b.getX(), 1);
		assertTrue(b.getX() <= 0 && b.getX() >= -w);
	}

	@Test
	public void touchIsHandedToItems() {
		start();
		Sprite t = item(0);
		t.clearEntityModifiers();
		t.setPosition(100, 100);
		// A touch at (110, 110) next to the item at (100, 100) gives it one modifier that moves it
		// to (-10, -10) within 400 ms.
		e.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 110, 110, 0));
		assertEquals(1, t.getEntityModifierCount());
		idle(400);
		assertEquals(-10, t.getX(), 0.01);
		assertEquals(-10, t.getY(), 0.01);
	}

	@Test
	public void hideStopsTimerShowRestartsItOnce() {
		start();
		// While hidden, idling moves nothing and a 10.1 s scene update leaves direction at 1; once
		// visible the same update flips it and looper-driven motion resumes.
		e.onVisibilityChanged(false);
		float x = item(0).getX();
		idle(1000);
		assertEquals(x, item(0).getX(), 0);
		s.mCurrentScene.onUpdate(10.1f);
		assertEquals(1, ManagerSnow.direction);
		e.onVisibilityChanged(true);
		s.mCurrentScene.onUpdate(10.1f);
		assertEquals(-1, ManagerSnow.direction);
		x = item(0).getX();
		idle(500);
		assertNotEquals(x, item(0).getX(), 0);
	}

	void assertDefaults() {
		// Expected animation for each of the six defaults, named sticker1.png to sticker6.png with
		// count 0, so the scene holds only items.
		int[] a = { 5, 6, 7, 9, 10, 12 };
		assertEquals(6, s.listObject.size());
		for (int i = 0; i < 6; i++) {
			Sticker k = s.listObject.get(i);
			assertEquals("sticker" + (i + 1) + ".png", k.getName());
			assertEquals(a[i], k.getAnimation());
			assertEquals(0, k.getNum());
		}
		assertEquals(items(), children());
	}

	@Test
	public void noFileOrForeignClassGivesDefaults() throws Exception {
		start();
		assertDefaults();
		write(new Foreign());
		start();
		assertDefaults();
	}

	@Test
	public void savedStickersComeBackAndDelete() throws Exception {
		// Colour 255, 0, 51 shows on each sprite as red 1, green 0, blue 0.2 (51 / 255), with
		// alpha 0.5 and three sprites for count 3.
		write(new StickerTemp("sticker2.png", 5, 0.5f, 255, 0, 51, false, 3), new StickerTemp("sticker4.png", 7, 1, 0, 0, 0, false, 0));
		start();
		assertEquals(2, s.listObject.size());
		assertEquals(3, s.listObject.get(0).getNum());
		int n = items(), down = 0;
		assertEquals(n + 3, children());
		float[] y = new float[3];
		for (int i = 0; i < 3; i++) {
			IEntity k = child(n + i);
			assertEquals(1, k.getRed(), 0);
			assertEquals(0, k.getGreen(), 0);
			assertEquals(0.2, k.getBlue(), 0.001);
			assertEquals(0.5, k.getAlpha(), 0);
			y[i] = k.getY();
		}
		idle(50);
		// At least two of the three sprites move down within 50 ms.
		for (int i = 0; i < 3; i++)
			down += child(n + i).getY() > y[i] ? 1 : 0;
		assertTrue(down >= 2);
		// Index 5 is out of range for two stickers and changes nothing; index 0 removes
		// sticker2.png, whose three sprites stay until the looper runs.
		s.deleteObject(5);
		s.deleteObject(0);
		assertEquals(1, s.listObject.size());
		assertEquals("sticker4.png", s.listObject.get(0).getName());
		assertEquals(n + 3, children());
		idle(20);
		assertEquals(n, children());
	}

	@Test
	public void stickerCountGoesUpAndDown() {
		start();
		int n = children();
		Sticker k = s.listObject.get(2);
		// Counts 3 then 1 leave one sprite once removals run; moving to 2 adds one more with no
		// idle, so additions apply at once.
		k.load();
		k.addAndDelete(3);
		k.addAndDelete(1);
		idle(20);
		assertEquals(n + 1, children());
		k.addAndDelete(2);
		assertEquals(n + 2, children());
	}

	@Test
	public void randomIndexWithMinAboveMaxStaysBetween() {
		for (int i = 0; i < 100; i++) {
			// With the first argument above the second, results must still fall between 2 and 5.
			int v = Config.getRandomIndex(5, 2);
			assertTrue(v >= 2 && v <= 5);
		}
	}
}
