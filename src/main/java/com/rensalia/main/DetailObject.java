/*
 * Lets the user edit one sticker from MainActivity's list, chosen by the "index" extra. Changes to
 * animation and random colour are written to the sticker at once. The RGB and alpha values are
 * written only in onDestroy. The seek bars drive a live colour preview and an alpha label, but the
 * RGB fields change only when a drag ends, and onDestroy saves those fields.
 */
package com.rensalia.main;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.rensalia.advest.StartAppControler;
import com.rensalia.bean.Sticker;
import com.lw.libs.R;

public class DetailObject extends Activity implements View.OnClickListener,SeekBar.OnSeekBarChangeListener{
	int index = -1;
	int anim = -1;
	
	int COLOR_R = 0;
	int COLOR_G = 0;
	int COLOR_B = 0;
	
	CheckBox checkBox_randomcolor;
	SeekBar seekBar_R;
	SeekBar seekBar_G;
	SeekBar seekBar_B;
	SeekBar seekBar_alpha;
	TextView txt_alpha;
	LinearLayout layout_color;
	
	Sticker stickerThis = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// With no extras at all the activity closes at once. A bundle without "index" reads 0, the
		// first sticker.
		Bundle mBundle = getIntent().getExtras();
		if(mBundle != null){
			index = mBundle.getInt("index");
		}
		else
		{
			finish();
			return;
		}
		
		StartAppControler.init(this);
		setContentView(R.layout.detailobject);
		
		initAds();
		
		stickerThis = MainActivity.mMainActivity.listObject.get(index);
		
		// If reading the animation fails, anim stays -1 and no radio button starts out checked.
		try {
			anim = stickerThis.getAnimation();
		} catch (Exception e) {
		}
		
		layout_color = (LinearLayout)findViewById(R.id.layout_color);
		
		// A failed read leaves all three channels at 0, so the bars start at black.
		try {
			COLOR_R = stickerThis.getR();
			COLOR_G = stickerThis.getG();
			COLOR_B = stickerThis.getB();
			layout_color.setBackgroundColor(Color.rgb(COLOR_R, COLOR_G, COLOR_B));
		} catch (Exception e) {
		}
		
		seekBar_R = (SeekBar)findViewById(R.id.seekBar_R);
		seekBar_R.setProgress(COLOR_R);
		seekBar_G = (SeekBar)findViewById(R.id.seekBar_G);
		seekBar_G.setProgress(COLOR_G);
		seekBar_B = (SeekBar)findViewById(R.id.seekBar_B);
		seekBar_B.setProgress(COLOR_B);
		
		// Listeners are added after the initial setProgress calls, so filling in the starting
		// values triggers no callback.
		seekBar_R.setOnSeekBarChangeListener(this);
		seekBar_B.setOnSeekBarChangeListener(this);
		seekBar_G.setOnSeekBarChangeListener(this);
		
		txt_alpha = (TextView)findViewById(R.id.txt_alpha);
		
		txt_alpha.setText(getString(R.string.setting_color)+(int)(stickerThis.getAlpha()*100));
		// The alpha listener is attached before setProgress, so the label is redrawn from the bar.
		// Stored alpha 0.42 shows as 42.
		seekBar_alpha = (SeekBar)findViewById(R.id.seekBar_alpha);
		seekBar_alpha.setOnSeekBarChangeListener(this);
		seekBar_alpha.setProgress((int)(stickerThis.getAlpha()*100));
		
		checkBox_randomcolor = (CheckBox)findViewById(R.id.checkBox_randomcolor);
		checkBox_randomcolor.setOnClickListener(this);
		checkBox_randomcolor.setChecked(stickerThis.getRandomClolor());
		
		// Each radio button stands for one animation code: radio0 to radio5 map to 6, 5, 7, 9, 10
		// and 12. Any other code leaves the group unchecked. The switch below uses the same
		// mapping in reverse.
		if(anim==6){
			RadioButton button = (RadioButton)findViewById(R.id.radio0);
			button.setChecked(true);
		}else if(anim==5){
			RadioButton button = (RadioButton)findViewById(R.id.radio1);
			button.setChecked(true);
		}else if(anim==7){
			RadioButton button = (RadioButton)findViewById(R.id.radio2);
			button.setChecked(true);
		}else if(anim==9){
			RadioButton button = (RadioButton)findViewById(R.id.radio3);
			button.setChecked(true);
		}else if(anim==10){
			RadioButton button = (RadioButton)findViewById(R.id.radio4);
			button.setChecked(true);
		}else if(anim==12){
			RadioButton button = (RadioButton)findViewById(R.id.radio5);
			button.setChecked(true);
		}
		
		RadioGroup radioGroup = (RadioGroup)findViewById(R.id.radioGroup1);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio0:
					anim = 6;
					break;
				case R.id.radio1:
					anim = 5;
					break;
				case R.id.radio2:
					anim = 7;
					break;
				case R.id.radio3:
					anim = 9;
					break;
				case R.id.radio4:
					anim = 10;
					break;
				case R.id.radio5:
					anim = 12;
					break;
				default:
					break;
				}
				try {
					stickerThis.setAnimation(anim);
				} catch (Exception e) {
				}
			}
		});
	}
	public void initAds()
	{

	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.checkBox_randomcolor){
			// The checkbox value is written at once, unlike the colour, which waits for onDestroy.
			stickerThis.setRandomColor(checkBox_randomcolor.isChecked());
		}
	}
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The preview reads all three bars on every change, so moving any one bar redraws the full
		// colour.
		if(seekBar.getId() == R.id.seekBar_R
				||seekBar.getId() == R.id.seekBar_G
				||seekBar.getId() == R.id.seekBar_B){
			layout_color.setBackgroundColor(Color.rgb(seekBar_R.getProgress(), seekBar_G.getProgress(), seekBar_B.getProgress()));
		}else if(seekBar.getId() == R.id.seekBar_alpha){
			txt_alpha.setText(getString(R.string.setting_color)+seekBar_alpha.getProgress());
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Copies all three bars when a drag on any of them ends; only these fields are saved
		// later.
		if(seekBar.getId() == R.id.seekBar_R
				||seekBar.getId() == R.id.seekBar_G
				||seekBar.getId() == R.id.seekBar_B){
			COLOR_R = seekBar_R.getProgress();
			COLOR_G = seekBar_G.getProgress();
			COLOR_B = seekBar_B.getProgress();
		}
	}
	/**
	 * Converts the 0–100 alpha bar to a fraction, e.g. 75 becomes 0.75. Failures while saving are
	 * ignored and leave the sticker as it was.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			stickerThis.setRGB(COLOR_R, COLOR_G, COLOR_B);
			stickerThis.setAlpha(seekBar_alpha.getProgress()/100f);
		} catch (Exception e) {
		}
	}
}
