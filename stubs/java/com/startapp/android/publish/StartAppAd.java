// Stands in for the StartApp ad SDK's exit ad: shows nothing.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public static void onBackPressed(Context context) {}
}
