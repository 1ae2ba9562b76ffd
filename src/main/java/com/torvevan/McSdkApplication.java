/*
 * On creation, hands this Application to the McSdkManager singleton's appInit.
 */
package com.torvevan;

import android.app.Application;

public class McSdkApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		McSdkManager.getInstance().appInit(this);
	}
}
