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
import com.torvevan.dp.ChotInterface;
import com.torvevan.dp.ExitListener;
import com.torvevan.zapi.u.zvpiw;

/**
 * Hands the app's calls on to its channel, zvpiw, and shows the SDK's own privacy-policy dialog.
 */
public class McSdkManager {
	private static final McSdkManager instance = new McSdkManager();
	Application application;
	/** The channel, made anew by appInit for each start of the app. */
	ChotInterface chot;

	public static McSdkManager getInstance() {
		return instance;
	}

	public void appInit(Application application) {
		this.application = application;
		chot = new zvpiw();
		chot.appInit(application);
	}

	public void activityInit(Activity activity) {
		chot.activityInit(activity);
	}

	public void onNewIntentInvoked(Intent intent) {
		chot.onNewIntentInvoked(intent);
	}

	public void onDestroy() {
		chot.onDestroy();
	}

	public void onRestart() {
		chot.onRestart();
	}

	public void onActivityResult(int requestCode, int responseCode, Intent data) {
		chot.onActivityResult(requestCode, responseCode, data);
	}

	public void onStart() {
		chot.onStart();
	}

	public void onStop() {
		chot.onStop();
	}

	public void onResume() {
		chot.onResume();
	}

	public void onPause() {
		chot.onPause();
	}

	public void showInsertAd(AdCallback callback) {
		chot.showInsertAd(callback);
	}

	public void showBannerAd(AdCallback callback) {
		chot.showBannerAd(callback);
	}

	public void showVideoAd(AdCallback callback) {
		chot.showVideoAd(callback);
	}

	public void preloadSping() {
		chot.preloadSping();
	}

	public void more() {
		chot.more();
	}

	public void exit(ExitListener exit) {
		chot.exit(exit);
	}

	/**
	 * Shows the privacy-policy dialog; its button closes it.
	 */
	public void ysxy(Activity activity) {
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
		return Integer.parseInt(application.getString(R.string.language));
	}

	/**
	 * The ad strategy, the manifest's GG_VALUE meta-data; 0 when it is missing.
	 */
	public int getGGValue() {
		try {
			ApplicationInfo info = application.getPackageManager().getApplicationInfo(
					application.getPackageName(), PackageManager.GET_META_DATA);
			return info.metaData == null ? 0 : info.metaData.getInt("GG_VALUE");
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
}
