/*
 * Wraps the app list read from the server and filters it against what the device has installed.
 */
package com.rensalia.appmanager;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** The app-center list. */
public class ObjMenuAppCenter {

	private List<ObjAdsApp> mListApp;

	public ObjMenuAppCenter(List<ObjAdsApp> listApp) {
		mListApp = listApp;
	}

	/** The apps less this app and less the apps already installed. */
	public List<ObjAdsApp> getListAdsApp(Activity activity) {
		// A new list is built each call, so the stored list is never changed; an app is kept only
		// when getPackageInfo throws NameNotFoundException, and an empty stored list gives an
		// empty result.
		List<ObjAdsApp> list = new ArrayList<ObjAdsApp>();
		PackageManager pm = activity.getPackageManager();
		for (ObjAdsApp app : mListApp) {
			if (app.getPackageName().equals(activity.getPackageName())) continue;
			try {
				pm.getPackageInfo(app.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
				list.add(app);
			}
		}
		return list;
	}
}
