/*
 * Builds the settings screen in onCreate, then calls onLoadFrist, which ties every control to the
 * preferences: each change is saved at once and noted in a flag field. The three bars share
 * initSeekBar, the main-item radios share one listener per panel, and the background grid draws
 * asset images and marks the stored choice. onBGClickChange and onChangeSetting run after a
 * background or bar change.
 */
package com.rensalia.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import com.lw.libs.R;

/**
 * Base of the settings screen: count/size/speed bars, main item choice, background grid and the
 * auto-scroll box. Subclasses set the limits in onLoadFrist before calling this one.
 */
public class SettingInterface extends Activity {
	/**
	 * How many of the four main-item panels are shown; panels past it are hidden and their radios
	 * stay null.
	 */
	protected int maxObjmain = 4;
	/**
	 * True makes the grid read small images from thumb/ at full size; false reads the full
	 * backgrounds at a quarter of their width and height.
	 */
	protected boolean isUseThumb = true;
	protected int numbg = Constants.bgnum;
	protected int num_def = Constants.num_def, num_max = Constants.num_max;
	protected int size_def = Constants.size_def, size_max = Constants.size_max;
	protected int speed_def = Constants.speed_def, speed_max = Constants.speed_max;

	protected MySharedPreferences mMySharedPreferences;
	protected boolean isChangeSetting = false;
	protected boolean isAutoScroll = false;
	protected boolean isChangeItemMain = false;

	/**
	 * One slot per panel; only shown panels fill theirs, which is why the click listener checks
	 * for null.
	 */
	RadioButton[] mRadios = new RadioButton[4];
	BaseAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMySharedPreferences = new MySharedPreferences(this);
		setContentView(R.layout.setting_activity);
		onLoadFrist();
	}

	public void onLoadFrist() {
		initSeekBar(R.id.text1, R.id.seekBar1, R.id.def1, R.string.Entitytotal, Config.KEY_NUMBER, num_def, num_max);
		initSeekBar(R.id.text2, R.id.seekBar2, R.id.def2, R.string.Entitysize, Config.KEY_SIZE, size_def, size_max);
		initSeekBar(R.id.text3, R.id.seekBar3, R.id.def3, R.string.Entityspeed, Config.KEY_SPEED, speed_def, speed_max);

		// Main item choice: panel N shows item/im1N.png; only maxObjmain panels are shown.
		int[] panels = { R.id.panel1, R.id.panel2, R.id.panel3, R.id.panel4 };
		int[] imgs = { R.id.imgobj1, R.id.imgobj2, R.id.imgobj3, R.id.imgobj4 };
		int[] radios = { R.id.rdiobj1, R.id.rdiobj2, R.id.rdiobj3, R.id.rdiobj4 };
		// Without a stored name, the first item, im11.png, is the chosen one.
		String objName = mMySharedPreferences.getString(Config.KEY_OBJMAINNAME, "im11.png");
		for (int i = 0; i < 4; i++) {
			View panel = findViewById(panels[i]);
			if (i >= maxObjmain) {
				panel.setVisibility(View.GONE);
				continue;
			}
			final int n = i + 1;
			((ImageView) findViewById(imgs[i])).setImageBitmap(loadAsset(this, "item/im1" + n + ".png", 1));
			mRadios[i] = (RadioButton) findViewById(radios[i]);
			mRadios[i].setChecked(objName.equals("im1" + n + ".png"));
			View.OnClickListener listener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A tap saves the name and checks only this radio, so the radios act as one
					// group. Example: panel 3 stores im13.png.
					mMySharedPreferences.putString(Config.KEY_OBJMAINNAME, "im1" + n + ".png");
					for (int j = 0; j < 4; j++)
						if (mRadios[j] != null)
							mRadios[j].setChecked(j == n - 1);
					isChangeItemMain = true;
				}
			};
			panel.setOnClickListener(listener);
			mRadios[i].setOnClickListener(listener);
		}

		GridView grid = (GridView) findViewById(R.id.gridGallery);
		mAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				return numbg;
			}

			@Override
			public Object getItem(int position) {
				return position;
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View v, ViewGroup parent) {
				if (v == null)
					v = getLayoutInflater().inflate(R.layout.itembg, parent, false);
				// Position 0 shows bg1.jpg, the same numbering the bg preference uses, with 1 as
				// its default.
				String folder = isUseThumb ? "thumb/" : Constants.getbgFolder();
				((ImageView) v.findViewById(R.id.imgQueue)).setImageBitmap(
						loadAsset(SettingInterface.this, folder + "bg" + (position + 1) + ".jpg", isUseThumb ? 1 : 4));
				// The check mark is read from the stored choice each time a cell is drawn, so
				// notifyDataSetChanged in onBGClickChange moves it.
				boolean chosen = mMySharedPreferences.getInt(Config.KEY_BG, 1) == position + 1;
				v.findViewById(R.id.imgIcoChecked).setVisibility(chosen ? View.VISIBLE : View.GONE);
				return v;
			}
		};
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mMySharedPreferences.putInt(Config.KEY_BG, position + 1);
				onBGClickChange();
			}
		});

		CheckBox cbAutoBG = (CheckBox) findViewById(R.id.cbAutoBG);
		cbAutoBG.setChecked(mMySharedPreferences.getIsAutoScrollBackground());
		cbAutoBG.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mMySharedPreferences.putBoolean(Config.KEY_AUTOBG, isChecked);
				isAutoScroll = true;
			}
		});
	}

	/**
	 * Progress comes from the stored value or def; every change (a value below 1 counts as 1) is
	 * shown, saved and reported. The default button moves the bar back to def.
	 */
	void initSeekBar(int textId, int barId, int defId, final int labelId, final String key, final int def, int max) {
		final TextView text = (TextView) findViewById(textId);
		final SeekBar bar = (SeekBar) findViewById(barId);
		int value = mMySharedPreferences.getInt(key, def);
		// The max is set before the progress so a stored value above the bar's previous max is not
		// cut back to it.
		bar.setMax(max);
		bar.setProgress(value);
		text.setText(getString(labelId) + value);
		// The listener is attached after the first setProgress, so opening the screen neither
		// saves a value nor calls onChangeSetting.
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Example: dragging to 0 shows and stores 1.
				int v = progress < 1 ? 1 : progress;
				text.setText(getString(labelId) + v);
				mMySharedPreferences.putInt(key, v);
				onChangeSetting();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		findViewById(defId).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Moving the bar here fires onProgressChanged as a drag does, so the default is
				// shown, saved and reported the same way.
				bar.setProgress(def);
			}
		});
	}

	/** Decodes an asset image (sample: 1 full size, 2 half, ...); null when it cannot be read. */
	static Bitmap loadAsset(Context context, String path, int sample) {
		try {
			InputStream in = context.getAssets().open(path);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A sample of 4 decodes a quarter of the width and height, a sixteenth of the pixels.
			options.inSampleSize = sample;
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (IOException e) {
			// A missing or unreadable asset gives null, and the ImageView then shows nothing.
			return null;
		}
	}

	public void onClickButton(View v) {
	}

	public void onBGClickChange() {
		Toast.makeText(this, R.string.bgchanged, Toast.LENGTH_SHORT).show();
		// Redraws the grid so the check mark moves to the new choice.
		mAdapter.notifyDataSetChanged();
	}

	public void onChangeSetting() {
		// Called after every bar change; only the flag is set here.
		isChangeSetting = true;
	}
}
