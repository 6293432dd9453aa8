// Stands in for it.sephiroth.android.library.widget.HListView: one child view per adapter item, laid out in a row.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {
	private ListAdapter mAdapter;
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fill();
		}

		@Override
		public void onInvalidated() {
			fill();
		}
	};

	public HListView(Context context) {
		super(context);
	}

	public HListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) mAdapter.unregisterDataSetObserver(mObserver);
		mAdapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(mObserver);
		fill();
	}

	/**
	 * Builds a child for every item at once and passes no convertView; the library's HListView
	 * reuses views and creates only the visible ones while scrolling.
	 */
	private void fill() {
		removeAllViews();
		if (mAdapter == null) return;
		for (int i = 0; i < mAdapter.getCount(); i++) {
			final int position = i;
			View child = mAdapter.getView(i, null, this);
			child.setClickable(true);
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					OnItemClickListener listener = getOnItemClickListener();
					if (listener != null) listener.onItemClick(HListView.this, v, position, mAdapter.getItemId(position));
				}
			});
			addView(child);
		}
	}
}
