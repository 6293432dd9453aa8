/*
 * Holds the four strings read for one app-center entry; nothing changes them after construction.
 * AppInstall checks and launches by package name and opens the store by package id.
 */
package com.rensalia.appmanager;

/** One app of the app-center list. */
public class ObjAdsApp {

	private String mPackageName, mPackageId, mName2, mIconUrl;

	public ObjAdsApp(String packageName, String packageId, String name2, String iconUrl) {
		mPackageName = packageName;
		mPackageId = packageId;
		mName2 = name2;
		mIconUrl = iconUrl;
	}

	public String getPackageName() {
		return mPackageName;
	}

	public String getPackageId() {
		return mPackageId;
	}

	public String getName2() {
		return mName2;
	}

	public String getIconUrl() {
		return mIconUrl;
	}
}
