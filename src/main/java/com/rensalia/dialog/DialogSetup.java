/*
 * Shows a two-page dialog: page 0 offers an OK button above up to three promotional banners, and
 * OK switches to page 1, where a timed task fills a progress bar. When the task ends the dialog
 * returns to page 0 and the same button closes it. Banner data comes from an UpdateChecker started
 * in onCreate, whose callback stores it in apps and fills the banners. A ReadyListener, given to
 * the constructor or the setter, is told when the user starts loading (onActive), when loading
 * ends (onLoadDone), and when the user closes (onClose) or cancels (onCancel).
 */
package com.rensalia.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.rensalia.appmanager.AppInstall;
import com.rensalia.appmanager.ObjAdsApp;
import com.rensalia.appmanager.ObjMenuAppCenter;
import com.rensalia.appmanager.UpdateChecker;
import com.rensalia.funs.RandomFuns;
import com.lw.libs.R;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

public class DialogSetup extends Dialog{

	/**
	 * Page 0 holds the OK button and banners and page 1 the progress bar; init, show and
	 * onPostExecute each set it back to page 0.
	 */
	ViewFlipper vf;

	TextView tvwLoadder;
	/**
	 * Task for the progress run in flight; cancel clears it, so a later cancel leaves it alone.
	 */
	DownloadFileAsync async;
	/**
	 * Button label used once loading ends; null or empty falls back to the close string resource.
	 */
	String strLoaddone;

	private ReadyListener readyListener;

	ObjMenuAppCenter apps = null;
	Activity mActivity;

	public DialogSetup(Activity macti,ReadyListener readyListener) {
		super(macti, R.style.DialogTheme);
		mActivity = macti;
		this.readyListener = readyListener;
	}

	public DialogSetup(Activity macti)
	{
		super(macti,R.style.DialogTheme);

		mActivity = macti;
	}

	/**
	 * Picks up to three entries from the ad list and puts each into its own banner slot, using the
	 * index list from RandomFuns to choose entries. A non-null apps with a null or empty list
	 * leaves the slots as the layout defines them.
	 */
	private void loadCAD()
	{

		if(apps != null)
		{
			List<ObjAdsApp> listItem =	apps.getListAdsApp(mActivity);

			if(listItem != null && listItem.size() > 0){

				// Caps the pick count at the list size, e.g. 2 entries give max 2 and 7 entries
				// give max 3.
				int max = 3;

				if(listItem.size() == 1)
					max = 1;
				if(listItem.size() == 2)
					max = 2;

				List<Integer> lint = new RandomFuns().getRamdomNotDupcati(max, listItem.size());

				if(lint.size() > 0)
					fillAds(R.id.banner1,R.id.icon1,R.id.title1,listItem.get(lint.get(0)));

				if(lint.size() > 1)
					fillAds(R.id.banner2,R.id.icon2,R.id.title2,listItem.get(lint.get(1)));

				if(lint.size() > 2)
					fillAds(R.id.banner3,R.id.icon3,R.id.title3,listItem.get(lint.get(2)));

			}
		}
		else
		{
			// Reached when the checker's callback delivers null, so all three slots show the
			// built-in default entry.
			fillAds(R.id.banner1,R.id.icon1,R.id.title1,null);
			fillAds(R.id.banner2,R.id.icon2,R.id.title2,null);
			fillAds(R.id.banner3,R.id.icon3,R.id.title3,null);
		}

	}
	/**
	 * Fills one banner slot, either from app or, when app is null, with a fixed default icon,
	 * title and store target. Tapping the banner opens the store page through AppInstall.
	 */
	private void fillAds(int idbanner,int idimg,int idtitle,ObjAdsApp app)
	{
		ImageView img =null;
		TextView title = null;
		LinearLayout banner = null;
		boolean isVail=false;

		// If the banner view is missing from the layout, setVisibility throws, isVail stays false
		// and the slot is left untouched.
		try
		{
			img =  (ImageView)findViewById(idimg);
			title = (TextView)findViewById(idtitle);
			banner = (LinearLayout)findViewById(idbanner);

			banner.setVisibility(View.VISIBLE);

			isVail = true;
		}			catch (NullPointerException e)
			{
				e.printStackTrace();
			}

			if(isVail)
			{
				if(app != null)
				{
					if(img != null)
						Picasso.with(mActivity).load(app.getIconUrl()).placeholder(R.drawable.ico_giftbox).into(img);

					if(title != null)
						title.setText(app.getName2());

					if(banner != null)
						banner.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								AppInstall app_install = new AppInstall(mActivity);
								app_install.goTOAppGP(app.getPackageName(), app.getPackageId());
							}
						});


				}
				//default
				else
				{
					if(img != null)
						img.setImageResource(R.drawable.ico_giftbox);


					if(title !=null)
						title.setText("HD Photo Editor");

					if(banner != null)
						banner.setOnClickListener(new android.view.View.OnClickListener() {

							@Override
							public void onClick(View arg0) {
								AppInstall app_install = new AppInstall(mActivity);
								app_install.goTOAppGP("com.atsdev.hdphotoeditor", "com.atsdev.hdphotoeditor");
							}
						});

				}

		}


	}
	/**
	 * Set interface listener.
	 * @param readyListener the instance of the listener
	 */
	public void setReadyListener(ReadyListener readyListener) {
		this.readyListener = readyListener;
	}

	/**
	 * Inflates the layout and wires the button before starting the fetch, because the checker's
	 * callback calls loadCAD, which looks up views in this layout. If apps is already set, the
	 * banners are filled at once with no new fetch.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.dialogsetup);
		this.setCanceledOnTouchOutside(true);
		init();

		if(apps == null)
			new UpdateChecker(mActivity, new UpdateChecker.ReadyListener()
			{

				@Override
				public void onLoadDone(ObjMenuAppCenter objAppMain) {
					apps = objAppMain;
					loadCAD();
				}

			}, new AdvancedAsyncTaskCancelTimer(5000, 5000))
			.executeOnExecutor(AdvancedAsyncTask.getThreadPoolExecutor(), "");
		else
			loadCAD();
	}

	/**
	 * Upper-cases the OK label with Locale.US, so the result does not depend on the device locale.
	 */
	private void init()
	{

		Button btnOk = (Button)findViewById(R.id.dialog_positive);

		tvwLoadder = (TextView)findViewById(R.id.tvwLoader);

		btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
		//dialog layout
		vf =(ViewFlipper)findViewById(R.id.viewFlipper1);

		vf.setDisplayedChild(0);

		// The first tap tells the listener, flips to the progress page and starts a new task.
		// onPostExecute later replaces this listener.
		btnOk.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(readyListener != null)
					readyListener.onActive();

				vf.setDisplayedChild(1);

				ProgressBar prdLoader = (ProgressBar)findViewById(R.id.prbLoader);

				async = new DownloadFileAsync(prdLoader);
				async.setCancel(false);
				async.execute(0);

			}
		});
	}

	@Override
	public void dismiss() {
		super.dismiss();

	}

	/**
	 * Sets the task's own flag as well as calling cancel(false), because cancel(false) does not
	 * interrupt the sleeping loop. The loop checks the flag after each step. onCancel fires before
	 * the dialog is cancelled.
	 */
	@Override
	public void cancel() {

		if(async !=null)
		{
			async.cancel(false);
			async.setCancel(true);
			async = null;
		}

		if(readyListener != null)
			readyListener.onCancel();

		super.cancel();
	}

	/**
	 * Each showing starts again on page 0, even if the last showing ended on the progress page. vf
	 * stays null until init has run.
	 */
	@Override
	public void show() {
		super.show();

		if(vf != null)
			vf.setDisplayedChild(0);
	}

	/**
	 * Fakes a load over time. Progress runs from 1 to 100 with no real work done, and isCancel
	 * lets the dialog stop it from outside.
	 */
	class DownloadFileAsync extends AsyncTask<Integer, Integer, Integer>
	{
		ProgressBar prdLoader;
		boolean isCancel = false;

		public DownloadFileAsync(ProgressBar prdLoader)
		{
			this.prdLoader = prdLoader;
		}

		@Override
		protected void onPreExecute() {

		}

		public void setCancel(boolean isCancel){
			this.isCancel = isCancel;
		}
		public boolean isCancel(){
			return this.isCancel;
		}

		/**
		 * Sleeps 70 ms per step for 100 steps, about 7 seconds in all. The step in progress is
		 * still published before the flag breaks the loop, and an interrupt also ends it. The null
		 * result is not used.
		 */
		@Override
		protected Integer doInBackground(Integer... aurl) {
			int max = 100;
			for (int i = 1; i <= max; i++) {
				try {
					Thread.sleep(70);//70 ms
					publishProgress(i);

					if(isCancel)
						break;
				} catch (InterruptedException e) {

					e.printStackTrace();
					break;
				}

			}

			return null;
		}

		/**
		 * Runs on the UI thread and writes the value both to the bar and as text, e.g. step 42
		 * shows "42 %".
		 */
		protected void onProgressUpdate(Integer... progress) {
			if(prdLoader != null)
				prdLoader.setProgress(progress[0]);
			if(tvwLoadder != null)
				tvwLoadder.setText(progress[0] +" %");
		}

		/**
		 * Fills the bar to 100 even if the loop ended early. Unless the flag was set, it returns
		 * to page 0 and turns the OK button into a close button.
		 */
		@Override
		protected void onPostExecute(Integer unused) {

			if(prdLoader != null)
				prdLoader.setProgress(100);
			if(!isCancel)
			{
				vf.setDisplayedChild(0);
				Button btnOk = (Button)findViewById(R.id.dialog_positive);

				if(strLoaddone == null || strLoaddone.equals(""))
					btnOk.setText(R.string.close);
				else
					btnOk.setText(strLoaddone);

				// Replacing the listener means a second tap closes the dialog instead of starting
				// another run.
				btnOk.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View arg0) {

						if(readyListener != null)
							readyListener.onClose();

						dismiss();
					}
				});
			}

			if(readyListener != null)
				readyListener.onLoadDone();
		}

	}

	/**
	 * Writes to the same view that onProgressUpdate overwrites with the percentage, so this text
	 * lasts only until the first progress step.
	 */
	public void setTextLoad(int resId){
		TextView tvwLoadder = (TextView)findViewById(R.id.tvwLoader);
		if(tvwLoadder != null){
			tvwLoadder.setVisibility(View.VISIBLE);
			tvwLoadder.setText(resId);
		}
	}
	public void setTextMess(int resId){
		TextView tvwLoadder = (TextView)findViewById(R.id.tvwMess);
		if(tvwLoadder != null){
			tvwLoadder.setVisibility(View.VISIBLE);
			tvwLoadder.setText(resId);
		}
	}

	public void setTextMess(String text){

		TextView tvwLoadder = (TextView)findViewById(R.id.tvwMess);
		if(tvwLoadder != null){
			tvwLoadder.setVisibility(View.VISIBLE);
			tvwLoadder.setText(text);
		}
	}

	/**
	 * Only stored here; onPostExecute reads it when it relabels the button.
	 */
	public void setTextMessLoadDone(String text)
	{
		strLoaddone = text;
	}

	public interface ReadyListener {

		/**
		 * Called when the loading has finished.
		 */
		void onLoadDone();
		/**
		 * user agrees the dialog
		 */
		void onActive();
		/**
		 * user close the dialog
		 */
		void onClose();
		/**
		 * user cancel the dialog
		 */
		void onCancel();

	}


}
