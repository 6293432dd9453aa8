/*
 * Feeds a list view one row per app in the given list, showing the app's icon, loaded from its
 * URL, and its name2 text. Rows are reused when the list passes an old view, and each row is
 * filled again from the app at its position.
 */
package com.rensalia.appmanager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lw.libs.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/** Rows of item_appmanager: icon and name of each app. */
public class AdapterStore extends BaseAdapter {

	Activity mActivity;
	List<ObjAdsApp> mListApp;

	public AdapterStore(Activity activity, List<ObjAdsApp> listApp) {
		mActivity = activity;
		mListApp = listApp;
	}

	@Override
	public int getCount() {
		return mListApp.size();
	}

	@Override
	public Object getItem(int position) {
		return mListApp.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A view is inflated only when the list has none to reuse; a reused row is simply refilled
		// below.
		View view = convertView != null ? convertView : mActivity.getLayoutInflater().inflate(R.layout.item_appmanager, parent, false);
		ObjAdsApp app = mListApp.get(position);
		ImageView img = (ImageView) view.findViewById(R.id.img);
		Picasso.with(mActivity).load(app.getIconUrl()).placeholder(R.drawable.ico_giftbox).into(img);
		((TextView) view.findViewById(R.id.name)).setText(app.getName2());
		return view;
	}
}
