package com.zalriria.android.fun4kids.kidspuzzlegamelite.puzzlegame;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a runnable on the main thread, delay ms after execute1Time is called, unless stop comes
 * first.
 */
public class Task {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable runnable;
	private final long delay;

	/**
	 * @param period the time between runs of a repeated task; execute1Time runs once and ignores it
	 */
	public Task(Runnable runnable, long period, long delay) {
		this.runnable = runnable;
		this.delay = delay;
	}

	public void execute1Time() {
		handler.postDelayed(runnable, delay);
	}

	public void stop() {
		handler.removeCallbacks(runnable);
	}
}
