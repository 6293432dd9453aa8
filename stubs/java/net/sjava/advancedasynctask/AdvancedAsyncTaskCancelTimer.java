// Stands in for net.sjava.advancedasynctask.AdvancedAsyncTaskCancelTimer: when the time is up it cancels its task if still running.
package net.sjava.advancedasynctask;

import android.os.AsyncTask;
import android.os.CountDownTimer;

public class AdvancedAsyncTaskCancelTimer extends CountDownTimer {
	AsyncTask<?, ?, ?> mTask;

	public AdvancedAsyncTaskCancelTimer(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	@Override
	public void onTick(long millisUntilFinished) {}

	@Override
	public void onFinish() {
		if (mTask != null && mTask.getStatus() != AsyncTask.Status.FINISHED) mTask.cancel(true);
	}
}
