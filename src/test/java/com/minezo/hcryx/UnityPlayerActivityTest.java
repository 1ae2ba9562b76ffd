/*
 * Drives UnityPlayerActivity under Robolectric and checks what the game side would see. Each test
 * gets an activity that setup has already created, started and resumed. Messages to the game go
 * through UnityPlayer.UnitySendMessage to ShadowLog under the tag "Unity", and unityMessages
 * collects them in order. Dialogs and toasts are read through Robolectric's shadows, and printed
 * text through a swapped System.out. The last tests drive the background timer: they pause and
 * resume the controller, set backgroundSeconds directly or sleep, and mark the process as cached
 * through the ActivityManager shadow.
 */
package com.minezo.hcryx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import com.minezo.sxzy.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {
	/**
	 * JUnit makes a new instance for each test method, so these fields give every test its own
	 * freshly set-up activity.
	 */
	private final ActivityController<UnityPlayerActivity> controller = Robolectric
			.buildActivity(UnityPlayerActivity.class).setup();
	private final UnityPlayerActivity activity = controller.get();

	/**
	 * Keeps only the message text of each Unity-tagged log, in logging order, so a test can
	 * compare a whole sequence with one equals.
	 */
	private static List<String> unityMessages() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
			messages.add(item.msg);
		return messages;
	}

	@Test
	public void yszcShowsPrivacyPolicyThatItsButtonCloses() {
		activity.yszc();
		// Runs any tasks posted to the main looper, so a dialog shown through a post is up before
		// it is looked for.
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.positive_sdk).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void languageTypeComesFromTheStringResource() {
		assertEquals(1, activity.getLanguageType());
	}

	@Test
	public void adverStratetyComesFromTheManifest() {
		assertEquals(1, activity.getAdverStratety());
	}

	@Test
	public void gameVersionIsVersionCodeDotVersionName() {
		assertEquals("1.1.0", activity.getGameVersion());
	}

	@Test
	public void umKeyAndChannelComeFromMetaDataElseFallback() {
		assertEquals("000000000000000000000000", activity.getUMKey());
		assertEquals("VIVO1", activity.getUMChannel());
		// getInternalMutablePackageInfo gives the package manager's live record, so putting keys
		// into its metaData changes the next lookup. The assertions below pass only if both
		// getters read meta-data on every call instead of caching the first result.
		Bundle metaData = shadowOf(activity.getPackageManager())
				.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData;
		metaData.putString("UMENG_APP_KEY_PLACEHOLDER", "key1");
		metaData.putString("UMENG_CHANNEL", "channel1");
		assertEquals("key1", activity.getUMKey());
		assertEquals("channel1", activity.getUMChannel());
	}

	@Test
	public void toastShowIsLongForType1ElseShort() {
		// Type 1 maps to LENGTH_LONG and 0 to LENGTH_SHORT; these are the only two values checked.
		activity.toastShow("hello", 1);
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		activity.toastShow("hello", 0);
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
	}

	@Test
	public void insertAdIsShownThenClosed() {
		// Both messages must already be logged when showInsertAd returns, with no looper idling,
		// and each ends with the argument passed in.
		activity.showInsertAd("level1");
		assertEquals(Arrays.asList("DDOL/NativeBridge onAdShow level1", "DDOL/NativeBridge onAdClose level1"),
				unityMessages());
	}

	@Test
	public void bannerAdIsShown() {
		activity.showBannerAd("level1");
		// Only the show message is expected; no close follows for a banner here.
		assertEquals(Arrays.asList("DDOL/NativeBridge onAdShow level1"), unityMessages());
	}

	@Test
	public void videoAdIsShownRewardedThenClosed() {
		// A video adds the rewarded step, onVideoPlayComplete, between show and close.
		activity.showVideoAd("level1");
		assertEquals(Arrays.asList("DDOL/NativeBridge onAdShow level1", "DDOL/NativeBridge onVideoPlayComplete level1",
				"DDOL/NativeBridge onAdClose level1"), unityMessages());
	}

	@Test
	public void moreShowsAPageOnTheActivity() {
		activity.more();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	/**
	 * Captures System.out around exitGame and the click, since the outcome is only seen as printed
	 * text. Idling the looper lets any task posted by the click run before the stream is restored.
	 */
	private String exitAndClick(int button) {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		activity.exitGame();
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.setOut(out);
		return printed.toString().trim();
	}

	@Test
	public void exitConfirmedEndsTheGame() {
		assertEquals("exit====", exitAndClick(DialogInterface.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void exitCancelledGoesOn() {
		assertEquals("cancel====", exitAndClick(DialogInterface.BUTTON_NEGATIVE));
		assertFalse(activity.isFinishing());
		// Cancelling must also close the confirmation dialog, not leave it showing.
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void returnAfter25BackgroundSecondsShowsTheInterstitial() {
		// Pausing starts the background count, and setting backgroundSeconds to 25 skips the wait.
		// Resuming then shows and closes an interstitial whose argument is empty, hence the
		// trailing space in both messages.
		controller.pause();
		activity.backgroundSeconds = 25;
		controller.resume();
		assertEquals(Arrays.asList("DDOL/NativeBridge onAdShow ", "DDOL/NativeBridge onAdClose "), unityMessages());
	}

	@Test
	public void returnUnder25BackgroundSecondsShowsNone() {
		// 24 is one below the 25 of the previous test, so resuming logs no Unity message at all.
		controller.pause();
		activity.backgroundSeconds = 24;
		controller.resume();
		assertEquals(new ArrayList<String>(), unityMessages());
	}

	@Test
	public void eachPauseCountsOnlyItsOwnBackgroundSeconds() throws Exception {
		// The process is not yet marked cached, so 1.5 s paused leaves the count at 0. After
		// inBackground, the same 1.5 s pause yields 1, since only whole seconds count. The first
		// pause adds nothing to the second, as each pause starts from zero.
		controller.pause();
		Thread.sleep(1500);
		controller.resume();
		assertEquals(0, activity.backgroundSeconds);
		inBackground();
		controller.pause();
		Thread.sleep(1500);
		controller.resume();
		assertEquals(1, activity.backgroundSeconds);
	}

	@Test
	public void destroyWithoutResumeStopsTheTimer() throws Exception {
		// Destroying without resuming must stop the timer too: 1.5 s after destroy the count is
		// still 0, although the process is marked cached.
		inBackground();
		controller.pause().stop().destroy();
		Thread.sleep(1500);
		assertEquals(0, activity.backgroundSeconds);
	}

	private void inBackground() {
		// Reports the app's own process as IMPORTANCE_CACHED, which is how these tests put the app
		// in the background.
		RunningAppProcessInfo process = new RunningAppProcessInfo(activity.getPackageName(), 1, null);
		process.importance = RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(process));
	}
}
