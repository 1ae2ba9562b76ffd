/*
 * Posts each callback to the main looper's queue, so it runs asynchronously on the main thread,
 * even when called from the main thread.
 */
package com.torvevan;

import android.os.Handler;
import android.os.Looper;

import com.torvevan.dp.RunUICallback;

public class McUIManager {
	private static final McUIManager instance = new McUIManager();

	public static McUIManager getInstance() {
		return instance;
	}

	/**
	 * Runs the callback's uiCallBack on the main thread.
	 */
	public void runUiThead(final RunUICallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.uiCallBack();
			}
		});
	}
}
