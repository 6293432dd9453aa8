/*
 * Applies one asset typeface to every TextView in a view tree, walking groups depth first.
 */
package com.rensalia.funs;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontRoot {

	/** Sets the typeface from assetPath on every TextView under the view rootId. */
	public static void setFont(Activity activity, int rootId, String assetPath) {
		setFont(activity.findViewById(rootId), Typeface.createFromAsset(activity.getAssets(), assetPath));
	}

	private static void setFont(View view, Typeface typeface) {
		// Subclasses of TextView, such as Button, match here too; a null view, as when rootId is
		// not found, matches neither branch and is ignored.
		if (view instanceof TextView) ((TextView) view).setTypeface(typeface);
		else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++)
				setFont(group.getChildAt(i), typeface);
		}
	}
}
