/*
 * Work that McUIManager.runUiThead runs on the main thread.
 */
package com.torvevan.dp;

public interface RunUICallback {
	void uiCallBack();
}
