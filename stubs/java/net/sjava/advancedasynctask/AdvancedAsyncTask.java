// Stands in for net.sjava.advancedasynctask.AdvancedAsyncTask: an android.os.AsyncTask that its cancel timer stops when it runs too long.
package net.sjava.advancedasynctask;

import android.os.AsyncTask;
import java.util.concurrent.Executor;

public abstract class AdvancedAsyncTask<Params, Progress, Result> {
	private final AdvancedAsyncTaskCancelTimer mTimer;
	private final AsyncTask<Params, Progress, Result> mTask = new AsyncTask<Params, Progress, Result>() {
		@Override
		protected Result doInBackground(Params... params) {
			return AdvancedAsyncTask.this.doInBackground(params);
		}

		@Override
		protected void onPreExecute() {
			AdvancedAsyncTask.this.onPreExecute();
		}

		@Override
		protected void onPostExecute(Result result) {
			if (mTimer != null) mTimer.cancel();
			AdvancedAsyncTask.this.onPostExecute(result);
		}

		@Override
		protected void onCancelled() {
			if (mTimer != null) mTimer.cancel();
			AdvancedAsyncTask.this.onCancelled();
		}
	};

	public AdvancedAsyncTask(AdvancedAsyncTaskCancelTimer timer) {
		mTimer = timer;
	}

	protected abstract Result doInBackground(Params... params);

	protected void onPreExecute() {}

	protected void onPostExecute(Result result) {}

	protected void onCancelled() {}

	@SafeVarargs
	public final AdvancedAsyncTask<Params, Progress, Result> executeOnExecutor(Executor executor, Params... params) {
		mTask.executeOnExecutor(executor, params);
		if (mTimer != null) {
			mTimer.mTask = mTask;
			mTimer.start();
		}
		return this;
	}

	public final boolean cancel(boolean mayInterruptIfRunning) {
		return mTask.cancel(mayInterruptIfRunning);
	}

	public final boolean isCancelled() {
		return mTask.isCancelled();
	}

	public static Executor getThreadPoolExecutor() {
		return AsyncTask.THREAD_POOL_EXECUTOR;
	}
}
