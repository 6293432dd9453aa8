/*
 * Starts the StartApp ad SDK with the id kept in the startapp_id string, and passes back presses
 * to StartAppAd.onBackPressed.
 */
package com.rensalia.advest;

import android.app.Activity;

import com.lw.libs.R;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class StartAppControler {

	public static void init(Activity activity) {
		StartAppSDK.init(activity, activity.getString(R.string.startapp_id), false);
	}

	public static void showPopupExit(Activity activity) {
		StartAppAd.onBackPressed(activity);
	}
}
