/*
 * Fetches a JSON document in the background, turns its apps array into ObjAdsApp entries and hands
 * the resulting ObjMenuAppCenter to the listener on the UI thread. A network, status or parse
 * problem yields null, and a cancel by the timer given to the constructor also reports null, so
 * the listener hears once either way.
 */
package com.rensalia.appmanager;

import android.app.Activity;

import com.rensalia.main.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import net.sjava.advancedasynctask.AdvancedAsyncTask;
import net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the app-center list (JSON at Config.URL_APPCENTER); null on any failure. */
public class UpdateChecker extends AdvancedAsyncTask<String, Void, ObjMenuAppCenter> {

	Activity mActivity;
	ReadyListener mReadyListener;

	public UpdateChecker(Activity activity, ReadyListener readyListener, AdvancedAsyncTaskCancelTimer timer) {
		super(timer);
		mActivity = activity;
		mReadyListener = readyListener;
	}

	@Override
	protected ObjMenuAppCenter doInBackground(String... params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(Config.URL_APPCENTER).openConnection();
			// Connecting and reading are each limited to five seconds.
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			// Any status other than 200 ends the task with null; the finally block still
			// disconnects.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (String line; (line = in.readLine()) != null;)
				sb.append(line).append('\n');
			in.close();
			// The body must be an object with an apps array, and each element needs all four
			// string fields; one missing field makes getString throw, and the whole result becomes
			// null.
			JSONArray apps = new JSONObject(sb.toString()).getJSONArray("apps");
			List<ObjAdsApp> list = new ArrayList<ObjAdsApp>();
			for (int i = 0; i < apps.length(); i++) {
				JSONObject o = apps.getJSONObject(i);
				list.add(new ObjAdsApp(o.getString("packageName"), o.getString("packageId"), o.getString("name2"), o.getString("iconUrl")));
			}
			return new ObjMenuAppCenter(list);
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) conn.disconnect();
		}
	}

	@Override
	protected void onPostExecute(ObjMenuAppCenter result) {
		if (mReadyListener != null) mReadyListener.onLoadDone(result);
	}

	/** Cancelled by the timer: a failure too. */
	@Override
	protected void onCancelled() {
		if (mReadyListener != null) mReadyListener.onLoadDone(null);
	}

	public interface ReadyListener {
		void onLoadDone(ObjMenuAppCenter objAppMain);
	}
}
