/*
 * Wraps the private preferences file named settings with typed getters and setters; each getter
 * returns the given default when the key is absent.
 */
package com.rensalia.main;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings of the wallpaper, kept in one preferences file.
 */
public class MySharedPreferences {

	SharedPreferences mSharedPreferences;

	public MySharedPreferences(Context context) {
		mSharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public String getString(String key, String def) {
		return mSharedPreferences.getString(key, def);
	}

	public int getInt(String key, int def) {
		return mSharedPreferences.getInt(key, def);
	}

	public boolean getBoolean(String key, boolean def) {
		return mSharedPreferences.getBoolean(key, def);
	}

	public void putString(String key, String value) {
		// Each put applies its own edit, which updates the values in memory at once and writes to
		// disk in the background, so a read right after sees the new value.
		mSharedPreferences.edit().putString(key, value).apply();
	}

	public void putInt(String key, int value) {
		mSharedPreferences.edit().putInt(key, value).apply();
	}

	public void putBoolean(String key, boolean value) {
		mSharedPreferences.edit().putBoolean(key, value).apply();
	}

	public boolean getIsAutoScrollBackground() {
		return getBoolean(Config.KEY_AUTOBG, false);
	}
}
