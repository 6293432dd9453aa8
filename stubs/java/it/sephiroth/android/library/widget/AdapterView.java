// Stands in for it.sephiroth.android.library.widget.AdapterView (HListView library): a horizontal row bound to an adapter.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;

/**
 * Built on a horizontal LinearLayout; the library's AdapterView, like Android's, extends ViewGroup
 * directly.
 */
public abstract class AdapterView<T extends Adapter> extends LinearLayout {
	private OnItemClickListener mOnItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	public AdapterView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public abstract T getAdapter();

	public abstract void setAdapter(T adapter);

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public OnItemClickListener getOnItemClickListener() {
		return mOnItemClickListener;
	}
}
