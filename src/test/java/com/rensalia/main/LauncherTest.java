/*
 * Drives the launcher activity, its rating and setup dialogs, the app filter, the random picker
 * and the download helper under Robolectric, against a loopback HTTP server that serves the
 * app-center feed and APK bytes. setUp fills a random APK payload, starts the server on a free
 * port, points Config.URL_APPCENTER at its JSON and registers one installed package, so each test
 * starts from the same four-app feed. Results produced on background threads are awaited with
 * until, which also drains the main looper so posted UI updates are applied. Tests that need a
 * failing feed stop the server themselves before opening a screen.
 */
package com.rensalia.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lw.libs.R;
import com.rensalia.appmanager.ObjAdsApp;
import com.rensalia.appmanager.ObjMenuAppCenter;
import com.rensalia.dialog.DialogSetup;
import com.rensalia.downfuns.StartDownload;
import com.rensalia.funs.RandomFuns;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

// The launcher MainCore, DialogRate, DialogSetup and StartDownload against a local app-center server.
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	/**
	 * Package the feed lists as its own entry; the list must drop it, and a high rating must open
	 * the store page for it.
	 */
	static final String OWN = "com.rensalia.earthlivewallpaper";
	HttpServer mServer;
	String mUrl;
	/**
	 * Random bytes served for /dl/d.apk and written to /dl/x.apk before that exchange is broken
	 * off; the download test compares the saved file with this array byte for byte.
	 */
	byte[] mApk = new byte[20000];
	/**
	 * Folder where downloads are expected to land, under Robolectric's external storage root.
	 */
	File mDir = new File(Environment.getExternalStorageDirectory(), "Android/files");

	@Before
	public void setUp() throws Exception {
		new Random().nextBytes(mApk);
		// Port 0 lets the system pick a free port, and mUrl is built from the port actually bound.
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mUrl = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
		// Four apps: the own package, the installed com.x.inst, Demo whose packageId is a download
		// URL with a query string, and Store whose packageId is a plain package name.
		String json = "{\"apps\":[" + app(OWN, OWN, "Own") + "," + app("com.x.inst", "com.x.inst", "Inst") + ","
				+ app("com.x.demo", mUrl + "dl/d.apk?v=2", "Demo") + "," + app("com.x.store", "com.x.store", "Store") + "]}";
		mServer.createContext("/", x -> {
			String p = x.getRequestURI().getPath();
			boolean cut = p.equals("/dl/x.apk");
			// /a.json gives the four-app feed, /e.json an empty list, the two APK paths the random
			// bytes, and any other path, such as the icon URL, a 404.
			byte[] b = p.equals("/a.json") ? json.getBytes() : p.equals("/e.json") ? "{\"apps\":[]}".getBytes() : p.equals("/dl/d.apk") || cut ? mApk : null;
			// Length -1 means no body; 0 means chunked transfer, so for /dl/x.apk the client
			// receives the bytes with no declared size and no final chunk once the handler throws
			// below.
			x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : cut ? 0 : b.length);
			if (b != null) x.getResponseBody().write(b);
			if (cut) throw new IOException("cut");
			x.close();
		});
		mServer.start();
		// Static URL read by the code under test; setUp resets it each time, so a test that
		// switches it to e.json does not affect the others.
		Config.URL_APPCENTER = mUrl + "a.json";
		PackageInfo pi = new PackageInfo();
		pi.packageName = "com.x.inst";
		// Gives the filter one installed app to drop.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(pi);
	}

	@After
	public void tearDown() {
		mServer.stop(0);
	}

	String app(String pkg, String id, String name) {
		return "{\"packageName\":\"" + pkg + "\",\"packageId\":\"" + id + "\",\"name2\":\"" + name + "\",\"iconUrl\":\"" + mUrl + "i.png\"}";
	}

	/**
	 * Polls up to 600 times at 25 ms, about 15 seconds, idling the main looper between tries; the
	 * final assert fails the test if the condition never held.
	 */
	static void until(BooleanSupplier c) throws Exception {
		for (int i = 0; i < 600 && !c.getAsBoolean(); i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		assertTrue(c.getAsBoolean());
	}

	static MainCore start() throws Exception {
		// setup() runs create, start and resume; tests then wait for hlObject to be set, which
		// marks that the feed has been handled.
		MainCore a = Robolectric.buildActivity(MainCore.class).setup().get();
		until(() -> a.hlObject != null);
		return a;
	}

	static String text(Object o, int id) {
		// Works on a Dialog or a View; any other type throws ClassCastException.
		return ((TextView) (o instanceof Dialog ? ((Dialog) o).findViewById(id) : ((View) o).findViewById(id))).getText().toString();
	}

	static View button(Activity a, int i) {
		// Tests depend on the child order of the root layout: index 3 opens the rating dialog and
		// index 4 the wallpaper preview.
		return ((ViewGroup) a.findViewById(R.id.root)).getChildAt(i);
	}

	@Test
	public void showsVersionInFont() throws Exception {
		MainCore a = start();
		TextView v = a.findViewById(R.id.ver);
		assertEquals("v 1.0", v.getText().toString());
		for (TextView t : new TextView[] { v, (TextView) button(a, 3) })
			assertEquals("fonts/helvet.ttf", shadowOf(t.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void listShowsNewAppsOnly() throws Exception {
		View l = start().hlObject;
		assertEquals(View.VISIBLE, l.getVisibility());
		// Four feed entries minus the own package and the installed one leave two rows, in feed
		// order.
		assertEquals(2, ((ViewGroup) l).getChildCount());
		assertEquals("Demo", text(((ViewGroup) l).getChildAt(0), R.id.name));
		assertEquals("Store", text(((ViewGroup) l).getChildAt(1), R.id.name));
	}

	@Test
	public void listHiddenWithoutAppsOrServer() throws Exception {
		Config.URL_APPCENTER = mUrl + "e.json";
		// An empty feed hides the list, and so does a failed fetch after the server is stopped.
		assertEquals(View.GONE, start().hlObject.getVisibility());
		mServer.stop(0);
		assertEquals(View.GONE, start().hlObject.getVisibility());
	}

	@Test
	public void clickDownloadsApkOrOpensStore() throws Exception {
		MainCore a = start();
		ShadowActivity s = shadowOf(a);
		a.hlObject.getChildAt(0).performClick();
		// The install intent is the signal that the download finished; the file and notification
		// are checked only after it appears.
		until(() -> s.peekNextStartedActivity() != null);
		// The file name is the last path segment of the URL with the ?v=2 query removed.
		File f = new File(mDir, "d.apk");
		assertArrayEquals(mApk, Files.readAllBytes(f.toPath()));
		assertEquals(1, shadowOf((NotificationManager) a.getSystemService(Activity.NOTIFICATION_SERVICE)).size());
		Intent i = s.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("application/vnd.android.package-archive", i.getType());
		assertEquals(Uri.fromFile(f), i.getData());
		// Store's packageId is not a URL, so its row opens the market page instead of downloading.
		a.hlObject.getChildAt(1).performClick();
		assertEquals("market://details?id=com.x.store", s.getNextStartedActivity().getDataString());
	}

	/**
	 * Opens the rating dialog through button 3, taps the given star and checks that the tap
	 * dismisses it.
	 */
	Dialog rate(MainCore a, int star) {
		button(a, 3).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(star).performClick();
		assertFalse(d.isShowing());
		return d;
	}

	@Test
	public void rateFourOpensStoreThreeThanks() throws Exception {
		MainCore a = start();
		Dialog d = rate(a, R.id.s4);
		assertEquals("market://details?id=" + OWN, shadowOf(a).getNextStartedActivity().getDataString());
		// A second press builds a new dialog rather than reusing the dismissed one; three stars
		// start no activity and show a thank-you toast.
		assertNotSame(d, rate(a, R.id.s3));
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals(a.getString(R.string.thankyousomuch), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsOpensWallpaperPreview() throws Exception {
		MainCore a = start();
		button(a, 4).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, i.getAction());
		// The preview must name MainActivity as the live wallpaper component.
		assertEquals(new ComponentName(a, MainActivity.class), i.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void backToastThenPopupThenExit() throws Exception {
		MainCore a = start();
		KeyEvent k = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		a.dispatchKeyEvent(k);
		assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
		// The second press comes 1.3 s after the first and shows the toast again; the third, 1.1 s
		// later, shows no toast and leaves the activity open; only the fourth, right after it,
		// finishes it.
		ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
		a.dispatchKeyEvent(k);
		assertEquals(2, ShadowToast.shownToastCount());
		ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
		a.dispatchKeyEvent(k);
		assertFalse(a.isFinishing());
		a.dispatchKeyEvent(k);
		assertTrue(a.isFinishing());
		assertEquals(2, ShadowToast.shownToastCount());
	}

	DialogSetup setup(StringBuilder ev) {
		// Hosts the dialog in a plain Activity and records listener calls as letters (l load done,
		// a active, c close, x cancel) so a test can assert their exact order.
		DialogSetup d = new DialogSetup(Robolectric.buildActivity(Activity.class).setup().get(), new DialogSetup.ReadyListener() {
			public void onLoadDone() { ev.append('l'); }
			public void onActive() { ev.append('a'); }
			public void onClose() { ev.append('c'); }
			public void onCancel() { ev.append('x'); }
		});
		d.show();
		return d;
	}

	@Test
	public void setupShowsServerAppsAndRunsToClose() throws Exception {
		StringBuilder ev = new StringBuilder();
		DialogSetup d = setup(ev);
		// With two new apps on the server, banner2 shows and banner3 stays hidden; the titles are
		// compared as a set so their order does not matter.
		until(() -> d.findViewById(R.id.banner2).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, d.findViewById(R.id.banner3).getVisibility());
		assertEquals(new HashSet<>(Arrays.asList("Demo", "Store")), new HashSet<>(Arrays.asList(text(d, R.id.title1), text(d, R.id.title2))));
		ViewFlipper vf = (ViewFlipper) d.findViewById(R.id.viewFlipper1);
		// The positive button flips to child 1; the flipper returns to child 0 when loading ends,
		// with the loader at 100 % and the button relabelled to close.
		d.findViewById(R.id.dialog_positive).performClick();
		assertEquals(1, vf.getDisplayedChild());
		until(() -> vf.getDisplayedChild() == 0);
		assertEquals("100 %", text(d, R.id.tvwLoader));
		assertEquals(d.getContext().getString(R.string.close), text(d, R.id.dialog_positive));
		d.findViewById(R.id.dialog_positive).performClick();
		assertFalse(d.isShowing());
		assertEquals("alc", ev.toString());
	}

	@Test
	public void setupDefaultsWithoutServerAndCancelStops() throws Exception {
		// With no server, all three slots show the built-in default title.
		mServer.stop(0);
		StringBuilder ev = new StringBuilder();
		DialogSetup d = setup(ev);
		until(() -> d.findViewById(R.id.banner3).getVisibility() == View.VISIBLE);
		for (int id : new int[] { R.id.title1, R.id.title2, R.id.title3 })
			assertEquals("HD Photo Editor", text(d, id));
		d.findViewById(R.id.dialog_positive).performClick();
		// Waits for progress text before cancelling, so the cancel interrupts a running load.
		until(() -> !text(d, R.id.tvwLoader).isEmpty());
		d.cancel();
		assertFalse(d.isShowing());
		// Samples the loader text once things settle and again 400 ms later; equal text means
		// progress stopped after the cancel.
		Thread.sleep(150);
		ShadowLooper.idleMainLooper();
		String t = text(d, R.id.tvwLoader);
		Thread.sleep(400);
		ShadowLooper.idleMainLooper();
		assertEquals(t, text(d, R.id.tvwLoader));
		assertEquals("ax", ev.toString());
	}

	@Test
	public void filterKeysOnPackageName() {
		// The own and installed names appear once as packageName and once as packageId; only the
		// entries whose packageName matches are dropped.
		List<ObjAdsApp> l = new ObjMenuAppCenter(Arrays.asList(new ObjAdsApp(OWN, "a", "", ""), new ObjAdsApp("com.x.inst", "b", "", ""),
				new ObjAdsApp("c.c", OWN, "", ""), new ObjAdsApp("d.d", "com.x.inst", "", ""))).getListAdsApp(Robolectric.buildActivity(Activity.class).get());
		assertEquals(2, l.size());
		assertEquals("c.c", l.get(0).getPackageName());
		assertEquals("d.d", l.get(1).getPackageName());
	}

	@Test
	public void randomPicksDistinctCapped() {
		Set<List<Integer>> seen = new HashSet<>();
		for (int n = 0; n < 30; n++) {
			// Each run must give three distinct indexes from 0 to 4, and the 30 runs must not all
			// give the same list.
			List<Integer> l = new RandomFuns().getRamdomNotDupcati(3, 5);
			seen.add(l);
			assertEquals(3, new HashSet<>(l).size());
			assertTrue(Collections.min(l) >= 0 && Collections.max(l) < 5);
			// Asking for three values from a range of two yields 0 and 1 once each.
			assertEquals(new HashSet<>(Arrays.asList(0, 1)), new HashSet<>(new RandomFuns().getRamdomNotDupcati(3, 2)));
		}
		assertTrue(seen.size() > 1);
	}

	@Test
	public void failedDownloadLeavesNoFile() throws Exception {
		MainCore a = start();
		ShadowNotificationManager nm = shadowOf((NotificationManager) a.getSystemService(Activity.NOTIFICATION_SERVICE));
		// x.apk breaks off mid-body and y.apk is a 404; in both cases the notification appears
		// then goes, no file remains and no install intent starts.
		for (String n : new String[] { "x.apk", "y.apk" }) {
			// The notification is checked right after this call, so it is expected to be posted
			// before the call returns.
			new StartDownload().startDownload(a, mUrl + "dl/" + n, mDir.getPath(), MainCore.class.getName());
			assertEquals(1, nm.size());
			until(() -> nm.size() == 0);
			assertFalse(new File(mDir, n).exists());
			assertNull(shadowOf(a).getNextStartedActivity());
		}
	}
}
