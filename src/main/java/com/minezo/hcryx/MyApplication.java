/*
 * Runs the SDK base application's startup, then prints one console line.
 */
package com.minezo.hcryx;

import com.torvevan.McSdkApplication;

public class MyApplication extends McSdkApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		System.out.println("需继承QDApplication");
	}
}
