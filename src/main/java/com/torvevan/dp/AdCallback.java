package com.torvevan.dp;

/**
 * Callbacks of one ad shown through showInsertAd, showBannerAd or showVideoAd.
 */
public interface AdCallback {
	void onGgShow();

	void onFailed(String errorMsg);

	void onCompleteAward();

	void onClose(boolean isShow);

	void onClick();
}
