/*
 * Configures the wallpaper's settings screen. It sets the limits and defaults for backgrounds,
 * item number, size and speed before the base method runs, opens the sticker screen, and pushes
 * changes into the running wallpaper through MainActivity.mMainActivity. Pending changes are
 * applied when the screen pauses, and the scene's items are rebuilt when the count or the main
 * object changed.
 */
package com.rensalia.main;

import android.view.View;
import android.widget.Toast;

import com.rensalia.earthlivewallpaper.R;

public class SettingActivity extends SettingInterface {

	@Override
	public void onLoadFrist() {
		maxObjmain = 4;
		isUseThumb = true;
		numbg = Constants.bgnum;
		
		num_def = Constants.num_def;
		num_max = Constants.num_max;
		size_def = Constants.size_def;
		size_max = Constants.size_max;
		speed_def = Constants.speed_def;
		speed_max = Constants.speed_max;
		
		super.onLoadFrist();
	}

	@Override
	public void onClickButton(View v) {
		// Only the sticker button is handled here.
		if (v.getId() == R.id.btn_sticker) {
			Config.nextActivity(this, false, StickerActivity.class);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Reapplies the background on exit; exceptions, such as no wallpaper instance yet, are
		// ignored.
		try {
			MainActivity.mMainActivity.changBG();
		} catch (Exception e) {}
	}

	@Override
	public void onBGClickChange() {
		// Background image and auto-scroll go to the live wallpaper first. If it does not exist
		// the exception is swallowed and the base handling still runs.
		try {
			MainActivity.mMainActivity.changBG();
			MainActivity.mMainActivity.mBackground.setIsAutoScroll(mMySharedPreferences.getIsAutoScrollBackground());
		} catch (Exception e) {}
		super.onBGClickChange();
	}

	@Override
	public void onChangeSetting() {
		super.onChangeSetting();
	}

	@Override
	public void onPause() {
		if (isChangeSetting) {
			Toast.makeText(getBaseContext(), com.lw.libs.R.string.settingchanged, Toast.LENGTH_LONG).show();
			// All scene children are detached and the items rebuilt so the new count and size
			// settings take effect. With no wallpaper instance the saved settings wait for the next.
			if (MainActivity.mMainActivity != null) {
				MainActivity.mMainActivity.mCurrentScene.detachChildren();
				MainActivity.mMainActivity.mManagerSnow.addSnow(MainActivity.mMainActivity.listItem, MainActivity.mMainActivity.mCurrentScene);
			}
			isChangeSetting = false;
		}

		// Each flag is cleared after handling, so a later pause does not apply the same change
		// twice.
		if (isAutoScroll) {
			Toast.makeText(getBaseContext(), com.lw.libs.R.string.settingchanged, Toast.LENGTH_LONG).show();
			boolean isauto = mMySharedPreferences.getBoolean(Config.KEY_AUTOBG, false);
			if (MainActivity.mMainActivity != null)
				MainActivity.mMainActivity.mBackground.setIsAutoScroll(isauto);
			isAutoScroll = false;
		}

		if (isChangeItemMain) {
			Toast.makeText(getBaseContext(), com.lw.libs.R.string.settingchanged, Toast.LENGTH_LONG).show();
			if (MainActivity.mMainActivity != null) {
				// resetMainObj runs before addSnow so the rebuilt items take the new region at
				// index 4.
				MainActivity.mMainActivity.mManagerSnow.resetMainObj();
				MainActivity.mMainActivity.mCurrentScene.detachChildren();
				MainActivity.mMainActivity.mManagerSnow.addSnow(MainActivity.mMainActivity.listItem, MainActivity.mMainActivity.mCurrentScene);
			}
			isChangeItemMain = false;
		}

		super.onPause();
	}

}
