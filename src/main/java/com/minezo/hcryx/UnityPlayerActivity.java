/*
 * Unity game activity that passes each lifecycle event on to the McSdkManager singleton and offers
 * public methods for ads, dialogs, toasts and manifest data. Each ad method wraps an AdCallback
 * whose events are sent on as UnitySendMessage calls to the DDOL/NativeBridge object, with the
 * caller's game object name as the argument. onPause starts a thread that counts the seconds the
 * process spends in the background. onResume stops that count through _isRunning and may show an
 * interstitial ad. The fields lastCheckMillis, _isRunning and backgroundSeconds are shared between
 * the UI thread and that timer thread.
 */
package com.minezo.hcryx;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.torvevan.McSdkManager;
import com.torvevan.McUIManager;
import com.torvevan.dp.AdCallback;
import com.torvevan.dp.ExitListener;
import com.torvevan.dp.RunUICallback;

import java.util.List;

public class UnityPlayerActivity extends com.unity3d.player.UnityPlayerActivity {

	/**
	 * Time of the last one-second tick. onPause sets it, and the timer thread moves it forward
	 * each time it samples the process state.
	 */
	long lastCheckMillis;
	/**
	 * onResume and onDestroy clear it to end the timer loop. It is volatile so that the timer
	 * thread sees the change.
	 */
	private volatile boolean _isRunning = true;
	/** Counts the timer threads started; only the latest one keeps running. */
	private volatile int timerRuns;
	/**
	 * Seconds counted in the background since the last pause. onPause resets it to 0, the timer
	 * thread increments it, and onResume reads it.
	 */
	int backgroundSeconds;

	@Override
	protected void onCreate(Bundle bundle) {
		// The window feature has to be requested before super.onCreate. Android throws if a
		// feature is requested after content has been added to the window.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		// Registers this activity with the SDK manager once Unity's own setup has run.
		McSdkManager.getInstance().activityInit(this);
		System.out.println("====UnityPlayerActivity===oncrate==");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent calls return this intent instead of the one that first
		// launched the activity.
		setIntent(intent);
		McSdkManager.getInstance().onNewIntentInvoked(intent);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		McSdkManager.getInstance().onDestroy();
		// Ends the timer thread of a pause that no resume followed.
		this._isRunning = false;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		McSdkManager.getInstance().onRestart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		McSdkManager.getInstance().onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onStart() {
		super.onStart();
		McSdkManager.getInstance().onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		McSdkManager.getInstance().onStop();
	}

	/**
	 * This override and the next three only call the superclass, so the Unity player still
	 * receives memory, configuration and focus events.
	 */
	public void onLowMemory() {
		super.onLowMemory();
	}

	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	/**
	 * Asks the SDK for an interstitial ad. Each AdCallback event goes to DDOL/NativeBridge as
	 * onAdShow, onAdFailed, onVideoPlayComplete, onAdClose or onAdClick, with gameObjectName as
	 * the argument.
	 */
	public void showInsertAd(final String gameObjectName) {
		McSdkManager.getInstance().showInsertAd(new AdCallback() {

			@Override
			public void onGgShow() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdShow", gameObjectName);
			}

			@Override
			public void onFailed(String errorMsg) {
				// The error text is only logged; the bridge message carries gameObjectName, not
				// errorMsg.
				Log.d("unity", "插屏广告播放失败: " + errorMsg);
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdFailed", gameObjectName);
			}

			@Override
			public void onCompleteAward() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onVideoPlayComplete", gameObjectName);
			}

			@Override
			public void onClose(boolean isShow) {
				// onAdClose is sent only when isShow is false; a close reported with true sends
				// nothing. For example, callbacks of onGgShow and then onClose(false) reach the
				// bridge as onAdShow and then onAdClose.
				if (!isShow) {
					UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
							"onAdClose", gameObjectName);
				}

			}

			@Override
			public void onClick() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdClick", gameObjectName);
			}

		});
	}
	
	/**
	 * Only starts the SDK's preload; nothing here reports whether the preload finished.
	 */
	public void LoadShiPing() {
		McSdkManager.getInstance().preloadSping();
	}

	/**
	 * Uses the same event relay as showInsertAd, but for a banner, and does not log the failure
	 * message.
	 */
	public void showBannerAd(final String gameObjectName) {
		McSdkManager.getInstance().showBannerAd(new AdCallback() {

			@Override
			public void onGgShow() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdShow", gameObjectName);
			}

			@Override
			public void onFailed(String errorMsg) {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdFailed", gameObjectName);
			}

			@Override
			public void onClick() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdClick", gameObjectName);
			}

			@Override
			public void onCompleteAward() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onVideoPlayComplete", gameObjectName);
			}

			@Override
			public void onClose(boolean isShow) {
				if (!isShow) {
					UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
							"onAdClose", gameObjectName);
				}
			}

		});
	}

	/**
	 * Same callbacks and routing as showBannerAd, for a video ad.
	 */
	public void showVideoAd(final String gameObjectName) {
		McSdkManager.getInstance().showVideoAd(new AdCallback() {

			@Override
			public void onGgShow() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdShow", gameObjectName);
			}

			@Override
			public void onFailed(String errorMsg) {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdFailed", gameObjectName);
			}

			@Override
			public void onClick() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onAdClick", gameObjectName);
			}

			@Override
			public void onCompleteAward() {
				UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
						"onVideoPlayComplete", gameObjectName);
			}

			@Override
			public void onClose(boolean isShow) {
				if (!isShow) {
					UnityPlayer.UnitySendMessage("DDOL/NativeBridge",
							"onAdClose", gameObjectName);
				}

			}

		});
	}

	/**
	 * Returns a fixed id of 0 whatever the package or channel.
	 */
	public int getGameId() {
		return 0;
	}

	/**
	 * This method and hasYszc return true without asking the SDK, so callers always treat these
	 * features as available.
	 */
	public boolean hasMore() {
		return true;
	}

	public void more() {
		McSdkManager.getInstance().more();
	}

	public boolean hasYszc() {
		return true;
	}

	/**
	 * The SDK's ysxy call is posted through McUIManager.runUiThead with this activity, instead of
	 * running on the calling thread.
	 */
	public void yszc() {
		McUIManager.getInstance().runUiThead(new RunUICallback() {
			@Override
			public void uiCallBack() {
				McSdkManager.getInstance().ysxy(UnityPlayerActivity.this);
			}
		});
	}

	public int getLanguageType() {
		return McSdkManager.getInstance().getLanguageType();
	}

	/**
	 * A type of 1 selects a long toast; any other value, including 0, gives a short one.
	 */
	public void toastShow(String msg, int type) {
		int showTime = Toast.LENGTH_SHORT;

		if (type == 1)
			showTime = Toast.LENGTH_LONG;

		Toast.makeText(this, msg, showTime).show();
	}

	/**
	 * Passes on the SDK's GG value. onResume requires it to be at least 1 before it shows an
	 * interstitial.
	 */
	public int getAdverStratety() {
		return McSdkManager.getInstance().getGGValue();
	}

	/**
	 * Joins versionCode and versionName with a dot: code 12 with name 1.3.0 gives 12.1.3.0. If the
	 * package is not found the result is 0.0.0, and a null versionName appears as the text null.
	 */
	public String getGameVersion() {
		String pName = this.getPackageName();
		PackageManager manager = this.getPackageManager();
		int code = 0;
		String strVersion = "0.0.0";
		try {
			PackageInfo info = manager.getPackageInfo(pName, 0);
			code = info.versionCode;
			strVersion = info.versionName;
		} catch (NameNotFoundException e) {
			return "0.0.0";
		}
		return code + "." + strVersion;
	}

	/**
	 * Reads the UMENG_APP_KEY_PLACEHOLDER entry from the manifest meta-data. If the application
	 * info, its meta-data bundle or the key is absent, the fixed fallback string is returned. A
	 * key with a non-string value gives null, because Bundle.getString returns null for other
	 * types.
	 */
	public String getUMKey() {
		PackageManager pm = this.getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = pm.getApplicationInfo(this.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (NameNotFoundException e) {
			appInfo = null;
		}
		if (appInfo != null) {
			if (appInfo.metaData != null) {
				if (appInfo.metaData.containsKey("UMENG_APP_KEY_PLACEHOLDER"))
					return appInfo.metaData.getString("UMENG_APP_KEY_PLACEHOLDER");
			}
		}
		return "000000000000000000000000";
	}
	/**
	 * Does the same lookup for the UMENG_CHANNEL entry, with a fixed channel name as the fallback.
	 */
	public String getUMChannel() {
		PackageManager pm = this.getPackageManager();
		ApplicationInfo appInfo = null;
		try {
			appInfo = pm.getApplicationInfo(this.getPackageName(),
					PackageManager.GET_META_DATA);
		} catch (NameNotFoundException e) {
			appInfo = null;
		}
		if (appInfo != null) {
			if (appInfo.metaData != null) {
				if (appInfo.metaData.containsKey("UMENG_CHANNEL"))
					return appInfo.metaData.getString("UMENG_CHANNEL");
			}
		}
		return "VIVO1";
	}

	/**
	 * The SDK asks the user for confirmation. The listener only prints which choice was made and
	 * does not finish the activity itself.
	 */
	public void exitGame() {
		McSdkManager.getInstance().exit(new ExitListener() {
			public void onExit() {
				System.out.println("exit====");
			}

			public void onCancel() {
				System.out.println("cancel====");
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
		McSdkManager.getInstance().onResume();

		// Ends the loop started in onPause; backgroundSeconds keeps its final count for the check
		// below.
		this._isRunning = false;

		// With a strategy value of 1 and 30 counted seconds the interstitial is shown, but not
		// with 24 seconds or with strategy 0. On first launch the count is still 0, so no ad
		// appears then. The empty name means every bridge message for this ad carries an empty
		// string.
		int validtime = 25;
		if (getAdverStratety() >= 1 && backgroundSeconds >= validtime) {
			showInsertAd("");
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		McSdkManager.getInstance().onPause();

		// This flag has to be true before runTimerThread runs. After an earlier resume cleared it,
		// the new thread's loop condition would otherwise fail at once.
		this._isRunning = true;
		lastCheckMillis = System.currentTimeMillis(); // 记录开始时间
		// Each pause starts counting from zero, so only the latest background period can trigger
		// the ad.
		this.backgroundSeconds = 0;

		// A new timer thread is started on every pause, and any older one ends.
		runTimerThread(this);
	}

	// Counts the seconds during which this app's process is neither foreground nor visible.
	public void runTimerThread(final Context context) {
		// A pause that follows an earlier pause takes run 2. The first thread then compares its
		// own 1 with timerRuns 2 and leaves its loop.
		final int run = ++timerRuns;
		new Thread(new Runnable() {
			public void run() {
				// The loop polls without sleeping and compares the clock against lastCheckMillis
				// until a full second has passed.
				while (_isRunning && run == timerRuns) {
					if (System.currentTimeMillis() - lastCheckMillis >= 1000) {
						// The mark is reset on each tick, so one late check still adds only a
						// single second.
						lastCheckMillis = System.currentTimeMillis();
						ActivityManager am = (ActivityManager) context
								.getSystemService(Context.ACTIVITY_SERVICE);
						// The loop looks for the entry whose process name equals the package name,
						// which is the app's default process.
						List<ActivityManager.RunningAppProcessInfo> processes = am
								.getRunningAppProcesses();
						for (ActivityManager.RunningAppProcessInfo process : processes) {
							if (process.processName.equals(context
									.getPackageName())) {
								// Any importance other than foreground or visible counts as one
								// background second.
								if (process.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND
										&& process.importance != RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
									System.out.println("qt--"
											+ backgroundSeconds);
									backgroundSeconds++;
								}

								// Stopping at the first match means each tick adds at most one
								// second.
								break;
							}

						}

					}
				}

			}
		}).start();
	}

}
