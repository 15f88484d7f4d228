/*
 * Keeps one static flag for all reading screens, raised in onCreate and lowered in onDestroy, that
 * others read through isRunning.
 */
package com.taldaro.viewer;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the reading screen. It tells whether a reading screen is alive, so the launcher can
 * wait for the previous one to close before it opens the next book.
 */
public abstract class AbsBookActivity extends AppCompatActivity {

	/**
	 * Volatile, so a check from another thread sees the latest lifecycle write.
	 */
	private static volatile boolean running = false;

	/** True from the screen's onCreate until its onDestroy. */
	public static boolean isRunning() {
		return running;
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		running = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		running = false;
	}
}
