/*
 * Checks McSdkManager as the app really starts under Robolectric. The manifest's MyApplication
 * must have handed itself to the singleton, and the activity must pass each lifecycle step to
 * whatever channel is installed. The activity's LoadShiPing must also make the channel report its
 * video as ready.
 */
package com.torvevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.minezo.hcryx.MyApplication;
import com.minezo.hcryx.UnityPlayerActivity;
import com.torvevan.dp.ChannelInterface;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class McSdkManagerTest {
	@Test
	public void appStartInitialisesTheSdk() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		assertSame(RuntimeEnvironment.getApplication(), McSdkManager.getInstance().application);
	}

	@Test
	public void activityHandsItsLifecycleToTheChannel() {
		final List<String> calls = new ArrayList<>();
		// A dynamic proxy takes the channel's place and records each method name in call order. It
		// returns null, which suits the calls made here because each of them returns void.
		McSdkManager.getInstance().channel = (ChannelInterface) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { ChannelInterface.class }, (proxy, method, args) -> {
					calls.add(method.getName());
					return null;
				});
		Robolectric.buildActivity(UnityPlayerActivity.class).setup().pause().stop().restart().resume()
				.newIntent(new Intent());
		// setup gives activityInit, onStart and onResume; restart gives onRestart before a second
		// onStart and onResume; newIntent comes last.
		assertEquals(Arrays.asList("activityInit", "onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
				"onResume", "onNewIntentInvoked"), calls);
	}

	@Test
	public void loadShiPingReadiesTheVideo() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// Uses the real channel that appInit installed, which must start with no video ready.
		assertFalse(McSdkManager.getInstance().channel.isSpingReady());
		activity.LoadShiPing();
		assertTrue(McSdkManager.getInstance().channel.isSpingReady());
	}
}
