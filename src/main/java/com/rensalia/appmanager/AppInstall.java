package com.rensalia.appmanager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Launches an installed app, or opens its store page. */
public class AppInstall {

	Activity mActivity;

	public AppInstall(Activity activity) {
		mActivity = activity;
	}

	public void goTOAppGP(String packageName, String packageId) {
		PackageManager pm = mActivity.getPackageManager();
		try {
			pm.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			goToStore(packageId);
			return;
		}
		Intent launch = pm.getLaunchIntentForPackage(packageName);
		if (launch != null) mActivity.startActivity(launch);
	}

	/** The store page of packageId: the market app, else the store's web page. */
	public void goToStore(String packageId) {
		try {
			mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
		} catch (ActivityNotFoundException e) {
			mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageId)));
		}
	}
}
