/*
 * The two outcomes a channel's exit call reports: leaving or cancelling.
 */
package com.torvevan.dp;

public interface ExitListener {
	void onExit();

	void onCancel();
}
