/*
 * Shows a grid over the live Sticker list held by MainActivity.mMainActivity, with minus and plus
 * buttons that change a sticker's count on the running wallpaper at once. A tap passes the
 * position to DetailObject as index, a confirmed long press has MainActivity delete the entry, and
 * onPause writes every sticker as a StickerTemp.
 */
package com.rensalia.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import com.rensalia.bean.Sticker;
import com.rensalia.bean.StickerTemp;
import com.lw.libs.R;

/**
 * Lists the running wallpaper's stickers with their counts; a tap opens DetailObject, a long press
 * deletes. The list is saved on pause to the file MainActivity reads at start.
 */
public class StickerActivity extends Activity {
	BaseAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sticker_activity);
		GridView grid = (GridView) findViewById(R.id.gridGallery);
		mAdapter = new BaseAdapter() {
			@Override
			public int getCount() {
				// The adapter reads the shared list on every call, so changes made elsewhere show
				// after notifyDataSetChanged.
				return MainActivity.mMainActivity.listObject.size();
			}

			@Override
			public Object getItem(int position) {
				return MainActivity.mMainActivity.listObject.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View v, ViewGroup parent) {
				if (v == null)
					v = getLayoutInflater().inflate(R.layout.itemsticker, parent, false);
				// A reused cell gets new listeners for the sticker now at this position, replacing
				// those bound to the sticker it showed before.
				final Sticker sticker = MainActivity.mMainActivity.listObject.get(position);
				final TextView name = (TextView) v.findViewById(R.id.name);
				((ImageView) v.findViewById(R.id.img)).setImageBitmap(
						SettingInterface.loadAsset(StickerActivity.this, "sticker/" + sticker.getName(), 1));
				name.setText("" + sticker.getNum());
				View minus = v.findViewById(R.id.button1);
				View plus = v.findViewById(R.id.button2);
				// Unfocusable buttons leave the grid's item clicks working.
				minus.setFocusable(false);
				plus.setFocusable(false);
				minus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View b) {
						// Minus at 0 asks for -1, which changeNum ignores.
						changeNum(sticker, sticker.getNum() - 1, name);
					}
				});
				plus.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View b) {
						changeNum(sticker, sticker.getNum() + 1, name);
					}
				});
				return v;
			}
		};
		grid.setAdapter(mAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(StickerActivity.this, DetailObject.class);
				intent.putExtra("index", position);
				startActivity(intent);
			}
		});
		grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				new AlertDialog.Builder(StickerActivity.this).setMessage(R.string.delete)
						.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								MainActivity.mMainActivity.deleteObject(position);
								mAdapter.notifyDataSetChanged();
							}
						}).setNegativeButton(R.string.No, null).show();
				// Returning true consumes the long press, so no item click follows it.
				return true;
			}
		});
	}

	/** Sets the count (never below 0) and applies it to the running wallpaper. */
	void changeNum(Sticker sticker, int n, TextView name) {
		if (n < 0)
			return;
		sticker.setNum(n);
		// The texture is loaded before sprites are made from it, and checkAll runs after so new
		// sprites take the sticker's colour and alpha.
		sticker.load();
		sticker.addAndDelete(n);
		sticker.checkAll();
		name.setText("" + n);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The file sits under Android/data and the package name on external storage and is
		// overwritten on every pause.
		File folder = new File(Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/");
		folder.mkdirs();
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, "data.obj")));
			// Stickers are written one after another in list order, with no count in front.
			for (Sticker s : MainActivity.mMainActivity.listObject)
				out.writeObject(new StickerTemp(s.getName(), s.getAnimation(), s.getAlpha(), s.getR(), s.getG(),
						s.getB(), s.getRandomClolor(), s.getNum()));
			out.close();
		} catch (IOException e) {
			// A write failure is only printed, so the stickers of that pause are not saved in
			// full.
			e.printStackTrace();
		}
	}
}
