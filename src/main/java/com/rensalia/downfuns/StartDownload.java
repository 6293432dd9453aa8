/*
 * Downloads a URL on the shared thread pool to a file in the given folder, named after the URL's
 * last path segment. DownloadTask posts a notification before it starts and updates its progress
 * bar as whole percents rise. On success it fills the bar and starts the package installer for the
 * file; on failure it deletes the partial file and removes the notification. Tapping the
 * notification opens the activity named by className.
 */
package com.rensalia.downfuns;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import com.lw.libs.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a file with a progress notification, then opens the installer for it. */
public class StartDownload {

	public void startDownload(Activity activity, String url, String folder, String className) {
		new DownloadTask(activity, url, new File(folder, fileName(url)), className).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/** The file name: the URL's last path segment. */
	public static String fileName(String url) {
		return Uri.parse(url).getLastPathSegment();
	}

	class DownloadTask extends AsyncTask<Void, Integer, Boolean> {

		Activity mActivity;
		String mUrl;
		File mFile;
		int mId;
		NotificationManager mNotificationManager;
		Notification.Builder mBuilder;
		RemoteViews mViews;

		DownloadTask(Activity activity, String url, File file, String className) {
			mActivity = activity;
			mUrl = url;
			mFile = file;
			// The id comes from the file name, so two downloads of the same name share, and
			// overwrite, one notification.
			mId = file.getName().hashCode();
			mNotificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
			mViews = new RemoteViews(activity.getPackageName(), R.layout.download_notify);
			mViews.setTextViewText(R.id.notification_title, file.getName());
			mViews.setProgressBar(R.id.status_progress, 100, 0, false);
			Intent intent = new Intent().setClassName(activity, className);
			// FLAG_IMMUTABLE is added only on API 23 and up, where it exists.
			int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
			mBuilder = new Notification.Builder(activity).setSmallIcon(android.R.drawable.stat_sys_download).setContent(mViews)
					.setAutoCancel(true).setContentIntent(PendingIntent.getActivity(activity, 0, intent, flags));
		}

		@Override
		protected void onPreExecute() {
			mNotificationManager.notify(mId, mBuilder.getNotification());
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			HttpURLConnection conn = null;
			try {
				// Parent folders are made first so FileOutputStream can create the file.
				mFile.getParentFile().mkdirs();
				conn = (HttpURLConnection) new URL(mUrl).openConnection();
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				// getContentLength is -1 when the server sends no length; then no progress is
				// published and the bar stays at 0 until the end.
				long total = conn.getContentLength(), done = 0;
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(mFile);
				byte[] buf = new byte[8192];
				int percent = 0;
				try {
					for (int n; (n = in.read(buf)) != -1;) {
						out.write(buf, 0, n);
						done += n;
						// Progress is published only when the whole percent goes up: with
						// 1,000,000 bytes the first update, 1, comes at 10,000 bytes.
						if (total > 0 && (int) (done * 100 / total) > percent) publishProgress(percent = (int) (done * 100 / total));
					}
				} finally {
					// Both streams close even when a read or write throws.
					out.close();
					in.close();
				}
				return true;
			} catch (Exception e) {
				// On any failure the partial file is deleted, so no incomplete archive is left for
				// the installer.
				mFile.delete();
				return false;
			} finally {
				if (conn != null) conn.disconnect();
			}
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
			mViews.setProgressBar(R.id.status_progress, 100, progress[0], false);
			mNotificationManager.notify(mId, mBuilder.getNotification());
		}

		@Override
		protected void onPostExecute(Boolean ok) {
			if (!ok) {
				mNotificationManager.cancel(mId);
				return;
			}
			// The bar is set to 100 here even when no length was known.
			mViews.setProgressBar(R.id.status_progress, 100, 100, false);
			mNotificationManager.notify(mId, mBuilder.getNotification());
			Intent install = new Intent(Intent.ACTION_VIEW);
			install.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
			install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mActivity.startActivity(install);
		}
	}
}
