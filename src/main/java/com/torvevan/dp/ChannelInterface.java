/*
 * Declares everything a channel must offer: app and activity setup, lifecycle forwarding, payment
 * and its query, showing and hiding ads, video preloading with a readiness check, and exit with an
 * ExitListener. McSdkManager wraps only part of it and has no methods for payment, the native and
 * fullscreen ads, or the readiness check.
 */
package com.torvevan.dp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/**
 * A channel: the ad and payment services that McSdkManager hands its calls on to.
 */
public interface ChannelInterface {
	void appInit(Application application);

	void activityInit(Activity activity);

	void mcpay(int id, float price, String goodItem, PayListener payListener);

	void more();

	void exit(ExitListener exit);

	void doQuery(PayListener payListener);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onRestart();

	void onNewIntentInvoked(Intent intent);

	void onDestroy();

	void onActivityResult(int requestCode, int responseCode, Intent data);

	void showInsertAd(AdCallback callback);

	void showBannerAd(AdCallback callback);

	void showVideoAd(AdCallback callback);

	void nativeCpingObg(int x, int y, int size, AdCallback callback);

	void hideNativeCpingObg();

	void hideHengfObg();

	void fsSpingObj(AdCallback callback);

	void preloadSping();

	boolean isSpingReady();
}
