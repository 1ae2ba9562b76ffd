package com.minezo.hcryx;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Stands in for the Unity engine's calls, and no more: Robolectric starts the app as Android
 * does (MyApplication from the manifest, then UnityPlayerActivity through create, start and
 * resume), then each call in the system property "calls" ("method arg arg;method ...") is made on
 * the activity, the main looper runs, and what it returns is printed. Logs go to stdout.
 * Named outside surefire's test patterns, so that only -Dtest=UnityEngine runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityEngine {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		for (String call : System.getProperty("calls", "").split(";")) {
			String[] words = call.trim().split(" +");
			for (Method method : UnityPlayerActivity.class.getMethods()) {
				Class<?>[] types = method.getParameterTypes();
				if (method.getName().equals(words[0]) && types.length == words.length - 1) {
					Object[] args = new Object[types.length];
					for (int i = 0; i < args.length; i++)
						args[i] = types[i] == int.class ? Integer.valueOf(words[i + 1]) : words[i + 1];
					Object result = method.invoke(activity, args);
					shadowOf(Looper.getMainLooper()).idle();
					System.out.println(call.trim() + " => " + result);
				}
			}
		}
	}
}
