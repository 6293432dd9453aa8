// Part of the AndEngine stand-in: called when a TimerHandler's period has passed.
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
