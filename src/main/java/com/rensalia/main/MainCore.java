/*
 * Drives the launcher screen. It shows the app's version and logo, then fetches a list of promoted
 * apps in the background and fills a horizontal list with them, hiding the list when the fetch
 * yields nothing. Tapping an entry either downloads an APK to external storage or opens its store
 * page. Buttons open the rating dialog and the wallpaper chooser, and the back key needs two
 * presses within 1.2 seconds before the exit popup appears.
 */
package com.rensalia.main;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rensalia.advest.StartAppControler;
import com.rensalia.appmanager.AdapterStore;
import com.rensalia.appmanager.AppInstall;
import com.rensalia.appmanager.ObjAdsApp;
import com.rensalia.appmanager.ObjMenuAppCenter;
import com.rensalia.appmanager.UpdateChecker;
import com.rensalia.dialog.DialogRate;
import com.rensalia.downfuns.StartDownload;
import com.rensalia.funs.FontRoot;
import com.lw.libs.R;
import com.squareup.picasso.Picasso;

import it.sephiroth.android.library.widget.AdapterView;
import it.sephiroth.android.library.widget.HListView;

import java.util.List;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

public class MainCore extends Activity {

	public HListView hlObject;

	ObjMenuAppCenter apps = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppControler.init(this);
		setContentView(R.layout.activity_main);

		FontRoot.setFont(MainCore.this, R.id.root, "fonts/helvet.ttf");

		init();
		initAds();

		ImageView imglogo = (ImageView) findViewById(R.id.logo);
		Picasso.with(getBaseContext()).load(R.drawable.logo1).into(imglogo);
	}

	public void initAds() {

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	public void init() {
		TextView ver = (TextView) findViewById(R.id.ver);
		// A missing package only prints the trace, and the version text stays as the layout set
		// it.
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pInfo.versionName;
			ver.setText("v " + version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The result arrives in onLoadDone, which stores it and fills the list. The task runs on
		// the library's thread pool with a cancel timer built from 5000 and 5000.
		new UpdateChecker(this, new UpdateChecker.ReadyListener() {
			@Override
			public void onLoadDone(ObjMenuAppCenter objAppMain) {
				apps = objAppMain;
				initAppMaket();
			}
		}, new AdvancedAsyncTaskCancelTimer(5000, 5000)).executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), "");
	}

	public void initAppMaket() {
		try {
			// The list view is looked up once and reused. Null pointers anywhere in this method
			// are caught, so a missing view leaves the screen as it was.
			if (hlObject == null) hlObject = (HListView) findViewById(R.id.list);
			if (apps != null) {
				final List<ObjAdsApp> listapps = apps.getListAdsApp(MainCore.this);
				if (listapps != null && listapps.size() > 0) {
					hlObject.setAdapter(new AdapterStore(this, listapps));
					hlObject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {

							try {
								ObjAdsApp app = listapps.get(position);
								// A package id containing .apk is treated as a file to download
								// into Android/files on external storage; anything else is opened
								// through AppInstall by package name and id.
								if (app.getPackageId().contains(".apk")) {
									String folderPath = Environment.getExternalStorageDirectory() + "/Android/files/";
									new StartDownload().startDownload(MainCore.this, app.getPackageId(), folderPath, MainCore.class.getCanonicalName());
								} else new AppInstall(MainCore.this).goTOAppGP(app.getPackageName(), app.getPackageId());
							} catch (NullPointerException e1) {}
						}
					});
				} else hlObject.setVisibility(View.GONE);
			} else hlObject.setVisibility(View.GONE);

		} catch (NullPointerException e) {}

	}

	public void onRateClick(View v) {
		DialogRate mDrate = new DialogRate(this);
		mDrate.show();
	}

	public void onSettingClick(View v) {
		Config.nextChoseLiveWallpaper(this);
	}

	boolean doubleBackToExitPressedOnce = false;
	boolean checkExit = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Trace: the first BACK sets the flag and shows a toast, and a second within 1200 ms
			// shows the exit popup and sets checkExit. checkExit is never cleared, so any later
			// double press shows the popup and then finishes the activity.
			if (doubleBackToExitPressedOnce) {
				StartAppControler.showPopupExit(MainCore.this);
				if (checkExit) finish();
				checkExit = true;
			} else {
				this.doubleBackToExitPressedOnce = true;
				Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						doubleBackToExitPressedOnce = false;
					}
				}, 1200);
			}
			// BACK is always consumed here; other keys get the default handling.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
