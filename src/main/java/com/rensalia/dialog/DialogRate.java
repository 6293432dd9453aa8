/*
 * Shows a five-star dialog. Tapping a star marks the stars up to it as pressed, then either opens
 * this app's store page or shows a thank-you toast, and closes.
 */
package com.rensalia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lw.libs.R;
import com.rensalia.appmanager.AppInstall;

/** Five stars: a tap fills the stars up to it; 4 or 5 opens this app's store page. */
public class DialogRate extends Dialog {

	/**
	 * Order matters: index i gives rating i + 1.
	 */
	private static final int[] STARS = { R.id.s1, R.id.s2, R.id.s3, R.id.s4, R.id.s5 };

	Activity mActivity;

	public DialogRate(Activity macti) {
		super(macti, R.style.DialogTheme);
		mActivity = macti;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_rate);
		for (int i = 0; i < STARS.length; i++) {
			final int rate = i + 1;
			findViewById(STARS[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onRate(rate);
				}
			});
		}
	}

	private void onRate(int rate) {
		// Example: tapping the third star shows stars 1 to 3 pressed and 4 and 5 plain; rate 3
		// then gets the toast, since only 4 and 5 open the store.
		for (int i = 0; i < STARS.length; i++)
			((ImageView) findViewById(STARS[i])).setImageResource(i < rate ? R.drawable.btn_rate_pes : R.drawable.btn_rate_def);
		if (rate >= 4) new AppInstall(mActivity).goToStore(mActivity.getPackageName());
		else Toast.makeText(mActivity, R.string.thankyousomuch, Toast.LENGTH_SHORT).show();
		dismiss();
	}
}
