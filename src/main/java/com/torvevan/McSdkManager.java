/*
 * Holds one process-wide channel and passes the app's lifecycle, ad, more and exit calls to it
 * unchanged, so callers reach the channel through getInstance(). appInit must run first: it stores
 * the Application and creates and initialises the channel. Until then channel and application are
 * null, so every forwarding method throws NullPointerException, and so do getLanguageType and
 * getGGValue. The two getters read the stored Application's resources and package meta-data, not
 * the channel.
 */
package com.torvevan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.Window;

import com.minezo.sxzy.R;
import com.torvevan.dp.AdCallback;
import com.torvevan.dp.ChannelInterface;
import com.torvevan.dp.ExitListener;
import com.torvevan.zapi.u.zvpiw;

/**
 * Hands the app's calls on to its channel, zvpiw, and shows the SDK's own privacy-policy dialog.
 */
public class McSdkManager {
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and needs no
	 * locking.
	 */
	private static final McSdkManager instance = new McSdkManager();
	Application application;
	/** The channel, made anew by appInit for each start of the app. */
	ChannelInterface channel;

	public static McSdkManager getInstance() {
		return instance;
	}

	/**
	 * A second call replaces the channel with a fresh zvpiw, and every later forwarded call goes
	 * to the new one.
	 */
	public void appInit(Application application) {
		this.application = application;
		channel = new zvpiw();
		channel.appInit(application);
	}

	public void activityInit(Activity activity) {
		channel.activityInit(activity);
	}

	public void onNewIntentInvoked(Intent intent) {
		channel.onNewIntentInvoked(intent);
	}

	public void onDestroy() {
		channel.onDestroy();
	}

	public void onRestart() {
		channel.onRestart();
	}

	public void onActivityResult(int requestCode, int responseCode, Intent data) {
		channel.onActivityResult(requestCode, responseCode, data);
	}

	public void onStart() {
		channel.onStart();
	}

	public void onStop() {
		channel.onStop();
	}

	public void onResume() {
		channel.onResume();
	}

	public void onPause() {
		channel.onPause();
	}

	public void showInsertAd(AdCallback callback) {
		channel.showInsertAd(callback);
	}

	public void showBannerAd(AdCallback callback) {
		channel.showBannerAd(callback);
	}

	public void showVideoAd(AdCallback callback) {
		channel.showVideoAd(callback);
	}

	public void preloadSping() {
		channel.preloadSping();
	}

	public void more() {
		channel.more();
	}

	public void exit(ExitListener exit) {
		channel.exit(exit);
	}

	/**
	 * Shows the privacy-policy dialog; its button closes it.
	 */
	public void ysxy(Activity activity) {
		// The dialog is built on the activity rather than the stored Application, since a dialog
		// window needs an activity's context.
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.common_dialog_layout_sdk);
		dialog.findViewById(R.id.positive_sdk).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	public int getLanguageType() {
		// The resource must hold a plain decimal integer, else parseInt throws
		// NumberFormatException.
		return Integer.parseInt(application.getString(R.string.language));
	}

	/**
	 * The ad strategy, the manifest's GG_VALUE meta-data; 0 when it is missing.
	 */
	public int getGGValue() {
		try {
			ApplicationInfo info = application.getPackageManager().getApplicationInfo(
					application.getPackageName(), PackageManager.GET_META_DATA);
			// A GG_VALUE stored as a type other than int also yields 0, because Bundle.getInt
			// falls back to its default then.
			return info.metaData == null ? 0 : info.metaData.getInt("GG_VALUE");
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
