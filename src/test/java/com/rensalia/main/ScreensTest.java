/*
 * Starts the MainActivity wallpaper service with a visible engine before each test, then opens
 * SettingActivity, StickerActivity and DetailObject under Robolectric and checks that their edits
 * reach the running scene as well as MySharedPreferences. Tests read the wallpaper through
 * mManagerSnow.mArrayList, mCurrentScene and listObject, so a change shows there only after the
 * step that applies it, often onPause or an idled main looper. idle advances the main looper clock
 * so posted scene updates and timers run, and calling start again simulates a restart that reloads
 * saved stickers.
 */
package com.rensalia.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.widget.*;

import com.lw.libs.R;
import com.rensalia.bean.Item;
import com.rensalia.bean.Sticker;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// The settings, sticker list and sticker detail screens change the running wallpaper.
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Service built fresh in setUp; stickerListCountsDeleteAndSave replaces it to check that
	 * stickers persist.
	 */
	MainActivity w;
	MySharedPreferences p;

	@Before
	public void setUp() {
		w = start();
		p = new MySharedPreferences(w);
	}

	static MainActivity start() {
		// Follows the system's order of engine, surface, then visible; tests expect a populated
		// scene after this.
		MainActivity s = Robolectric.setupService(MainActivity.class);
		WallpaperService.Engine e = s.onCreateEngine();
		e.onSurfaceCreated(e.getSurfaceHolder());
		e.onVisibilityChanged(true);
		return s;
	}

	static void idle(int ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	<T extends Activity> ActivityController<T> open(Class<T> c, Intent i) {
		ActivityController<T> a = Robolectric.buildActivity(c, i).setup();
		// Lets work the screen posts while opening run before the test reads its views.
		idle(20);
		return a;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static SeekBar bar(Activity a, int id) {
		return (SeekBar) a.findViewById(id);
	}

	int children() {
		return w.mCurrentScene.getChildCount();
	}

	/**
	 * Decodes only the image dimensions of an asset, not its pixels, to compare with texture
	 * sizes.
	 */
	BitmapFactory.Options bounds(String path) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(w.getAssets().open(path), null, o);
		return o;
	}

	@Test
	public void settingsBarsRebuildItems() throws Exception {
		// Size is saved as 15 before opening, while number and speed keep their defaults of 10.
		p.putInt(Config.KEY_SIZE, 15);
		ActivityController<SettingActivity> c = open(SettingActivity.class, null);
		SettingActivity a = c.get();
		assertEquals(10, bar(a, R.id.seekBar1).getProgress());
		assertEquals(15, bar(a, R.id.seekBar2).getProgress());
		assertEquals("Number: 10", text(a, R.id.text1));
		assertEquals("Size: 15", text(a, R.id.text2));
		assertEquals("Speed: 10", text(a, R.id.text3));
		// With number 10 the manager holds 8 items, and after raising it to 20 it holds 14, so the
		// item count is derived from the setting rather than equal to it.
		assertEquals(8, w.mManagerSnow.mArrayList.size());
		bar(a, R.id.seekBar1).setProgress(20);
		assertEquals("Number: 20", text(a, R.id.text1));
		// Changes apply on pause: the toast appears and the items are rebuilt, with the scene
		// holding only the new items.
		c.pause();
		assertEquals("Settings changed", ShadowToast.getTextOfLatestToast());
		assertEquals(14, w.mManagerSnow.mArrayList.size());
		assertEquals(14, children());
		// The default button resets number to 10 and saves it at once, without waiting for pause.
		a.findViewById(R.id.def1).performClick();
		assertEquals(10, bar(a, R.id.seekBar1).getProgress());
		assertEquals(10, p.getInt(Config.KEY_NUMBER, 0));
		// Progress 0 is stored and shown as speed 1, so speed cannot go below 1.
		bar(a, R.id.seekBar3).setProgress(0);
		assertEquals(1, p.getInt(Config.KEY_SPEED, 0));
		assertEquals("Speed: 1", text(a, R.id.text3));
		// The item timer may tick on the engine's thread while a pause rebuilds the items.
		Throwable[] t = new Throwable[1];
		AtomicBoolean done = new AtomicBoolean();
		Thread timer = new Thread(() -> {
			try {
				while (!done.get())
					w.mManagerSnow.mTimerHandler.onUpdate(0.01f);
			} catch (Throwable x) {
				t[0] = x;
			}
		});
		timer.start();
		// Each cycle changes the number between 20 and 21 so every pause rebuilds the items while
		// the thread above keeps calling onUpdate; any exception it throws is kept in t and fails
		// the test.
		for (int i = 0; i < 30; i++) {
			c.resume();
			bar(a, R.id.seekBar1).setProgress(20 + i % 2);
			c.pause();
		}
		done.set(true);
		timer.join();
		assertNull(t[0]);
		// With no wallpaper instance the change is only saved.
		MainActivity.mMainActivity = null;
		c.resume();
		bar(a, R.id.seekBar1).setProgress(15);
		c.pause();
		assertEquals(15, p.getInt(Config.KEY_NUMBER, 0));
	}

	@Test
	public void mainItemChoice() throws Exception {
		ActivityController<SettingActivity> c = open(SettingActivity.class, null);
		Activity a = c.get();
		// The first radio is checked by default; tapping panel2 saves im12.png and checks only the
		// second radio.
		assertTrue(((RadioButton) a.findViewById(R.id.rdiobj1)).isChecked());
		a.findViewById(R.id.panel2).performClick();
		assertEquals("im12.png", p.getString(Config.KEY_OBJMAINNAME, ""));
		int[] r = { R.id.rdiobj1, R.id.rdiobj2, R.id.rdiobj3, R.id.rdiobj4 };
		for (int i = 0; i < 4; i++)
			assertEquals(i == 1, ((RadioButton) a.findViewById(r[i])).isChecked());
		c.pause();
		BitmapFactory.Options o = bounds("item/im12.png");
		// The first item of type 4 must use a texture the size of item/im12.png; the loop returns
		// on it and fails if no such item exists.
		for (Item it : w.mManagerSnow.mArrayList)
			if (it.getType() == 4) {
				assertEquals(o.outWidth, it.getmSprite().getTextureRegion().getWidth(), 0);
				assertEquals(o.outHeight, it.getmSprite().getTextureRegion().getHeight(), 0);
				return;
			}
		fail("no big item");
	}

	@Test
	public void backgroundChoiceAndAutoScroll() throws Exception {
		ActivityController<SettingActivity> c = open(SettingActivity.class, null);
		Activity a = c.get();
		GridView g = (GridView) a.findViewById(R.id.gridGallery);
		// Clicking grid position 2 stores background 3, and only that cell shows the check mark.
		g.performItemClick(g.getChildAt(2), 2, 2);
		idle(20);
		assertEquals(3, p.getInt(Config.KEY_BG, 0));
		assertEquals("Background changed", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < g.getChildCount(); i++)
			assertEquals(i == 2, g.getChildAt(i).findViewById(R.id.imgIcoChecked).getVisibility() == View.VISIBLE);
		Sprite s = ((SpriteBackground) w.mCurrentScene.getBackground()).getSprite();
		BitmapFactory.Options o = bounds(Constants.getbgFolder() + "bg3.jpg");
		// The sprite fills the camera height and keeps the image's aspect ratio, so its width is
		// that height times bg3.jpg's width over height.
		assertEquals(Config.CAMERA_HEIGHT, s.getHeight(), 0.01f);
		assertEquals(o.outWidth / (float) o.outHeight, s.getWidth() / s.getHeight(), 0.001f);
		// With auto-scroll on the sprite moves over a second after pause; turned off again, it
		// stays where it is.
		a.findViewById(R.id.cbAutoBG).performClick();
		c.pause();
		float x = s.getX();
		idle(1000);
		assertNotEquals(x, s.getX(), 1f);
		c.resume();
		a.findViewById(R.id.cbAutoBG).performClick();
		c.pause();
		x = s.getX();
		idle(1000);
		assertEquals(x, s.getX(), 0);
	}

	@Test
	public void stickerButtonOpensList() {
		Activity a = open(SettingActivity.class, null).get();
		a.findViewById(R.id.btn_sticker).performClick();
		assertEquals(StickerActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void stickerListCountsDeleteAndSave() {
		ActivityController<StickerActivity> c = open(StickerActivity.class, null);
		GridView g = (GridView) c.get().findViewById(R.id.gridGallery);
		// Count changes add or remove scene children directly, so child counts are checked
		// relative to this starting value.
		int n = children();
		View v0 = g.getChildAt(0), v1 = g.getChildAt(1);
		assertEquals("0", text(c.get(), R.id.name));
		// Three presses on row 0 and two on row 1 add five sprites; one minus on row 0 then leaves
		// count 2 and n + 4 children.
		for (int i = 0; i < 3; i++)
			v0.findViewById(R.id.button2).performClick();
		v1.findViewById(R.id.button2).performClick();
		v1.findViewById(R.id.button2).performClick();
		assertEquals("3", ((TextView) v0.findViewById(R.id.name)).getText().toString());
		assertEquals(n + 5, children());
		v0.findViewById(R.id.button1).performClick();
		idle(20);
		assertEquals(2, w.listObject.get(0).getNum());
		assertEquals(n + 4, children());
		// A tap opens DetailObject with the row position as the index extra.
		g.performItemClick(v1, 1, 1);
		Intent i = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(DetailObject.class.getName(), i.getComponent().getClassName());
		assertEquals(1, i.getIntExtra("index", -1));
		g.getOnItemLongClickListener().onItemLongClick(g, v0, 0, 0);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete this sticker?", shadowOf(d).getMessage().toString());
		// Confirming removes the first sticker and its two sprites: six stickers become five,
		// sticker2.png moves to index 0, and children fall to n + 2.
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(20);
		assertEquals(5, w.listObject.size());
		assertEquals("sticker2.png", w.listObject.get(0).getName());
		assertEquals(n + 2, children());
		// Pausing is expected to save the list; a new service reloads five stickers with the same
		// counts and recreates their sprites.
		c.pause();
		w = start();
		assertEquals(5, w.listObject.size());
		assertEquals(2, w.listObject.get(0).getNum());
		assertEquals(0, w.listObject.get(1).getNum());
		assertEquals(n + 2, children());
	}

	@Test
	public void detailEditsSticker() {
		// Gives sticker 2 two sprites, a colour, alpha 0.5 and random colour, so the screen's
		// initial state can be checked against these values.
		Sticker s = w.listObject.get(2);
		s.setNum(2);
		s.load();
		s.addAndDelete(2);
		s.setRGB(10, 20, 30);
		s.setAlpha(0.5f);
		s.setRandomColor(true);
		ActivityController<DetailObject> c = open(DetailObject.class, new Intent().putExtra("index", 2));
		DetailObject a = c.get();
		// Alpha 0.5 shows as bar progress 50.
		assertTrue(((RadioButton) a.findViewById(R.id.radio2)).isChecked());
		assertEquals(20, bar(a, R.id.seekBar_G).getProgress());
		assertEquals(50, bar(a, R.id.seekBar_alpha).getProgress());
		assertEquals("Alpha: 50", text(a, R.id.txt_alpha));
		CheckBox cb = (CheckBox) a.findViewById(R.id.checkBox_randomcolor);
		assertTrue(cb.isChecked());
		cb.performClick();
		assertFalse(s.getRandomClolor());
		a.findViewById(R.id.radio3).performClick();
		// Radio and checkbox changes reach the sticker at once, unlike the bars.
		assertEquals(9, s.getAnimation());
		bar(a, R.id.seekBar_R).setProgress(100);
		// Called by hand because setProgress does not simulate a drag; red 100 and alpha 0.4 are
		// checked only after destroy.
		a.onStopTrackingTouch(bar(a, R.id.seekBar_R));
		bar(a, R.id.seekBar_alpha).setProgress(40);
		c.pause().stop().destroy();
		assertEquals(100, s.getR());
		assertEquals(0.4f, s.getAlpha(), 0.001f);
		// The last scene child is one of this sticker's sprites, tinted red 100/255 and green
		// 20/255 with alpha 0.4.
		Sprite sp = (Sprite) w.mCurrentScene.getChildByIndex(children() - 1);
		assertEquals(100 / 255f, sp.getRed(), 0.001f);
		assertEquals(20 / 255f, sp.getGreen(), 0.001f);
		assertEquals(0.4f, sp.getAlpha(), 0.001f);
		// Without an index extra DetailObject finishes during create.
		assertTrue(Robolectric.buildActivity(DetailObject.class).create().get().isFinishing());
	}

	@Test
	public void rules() {
		Item first = w.mManagerSnow.mArrayList.get(0);
		// Pausing settings with nothing changed shows no toast and keeps the same item objects, so
		// unchanged settings do not rebuild.
		open(SettingActivity.class, null).pause();
		assertNull(ShadowToast.getTextOfLatestToast());
		assertSame(first, w.mManagerSnow.mArrayList.get(0));
		ActivityController<StickerActivity> l = open(StickerActivity.class, null);
		int n = children();
		((GridView) l.get().findViewById(R.id.gridGallery)).getChildAt(0).findViewById(R.id.button1).performClick();
		idle(20);
		assertEquals("0", text(l.get(), R.id.name));
		assertEquals(0, w.listObject.get(0).getNum());
		assertEquals(n, children());
		Sticker s = w.listObject.get(0);
		// With no index extra the screen edits sticker 0; a green change without
		// onStopTrackingTouch is not applied and green stays 255, while alpha 30 becomes 0.3.
		ActivityController<DetailObject> d = open(DetailObject.class, new Intent().putExtra("x", 1));
		bar(d.get(), R.id.seekBar_G).setProgress(7);
		bar(d.get(), R.id.seekBar_alpha).setProgress(30);
		d.pause().stop().destroy();
		assertEquals(255, s.getG());
		assertEquals(0.3f, s.getAlpha(), 0.001f);
	}
}
