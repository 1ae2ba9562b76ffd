package com.torvevan.dp;

/**
 * Callbacks of one ad shown through lbozfa, wbhwu or rouahl.
 */
public interface AdCallback {
	void onGgShow();

	void onFailed(String errorMsg);

	void onCompleteAward();

	void onClose(boolean isShow);

	void onClick();
}
