/*
 * Robolectric tests of MainActivity's startup page, the bridge's replies to the page, back and
 * volume keys, and pause, resume and destroy. Each test works on a fresh activity from
 * Launcher.start, and most act through Launcher.step, whose list holds the scripts sent to the
 * page and newly shown dialogs. navHidden is shared with AdsTest.
 */
package com.example.carson_ho.webview_demo;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

// 启动、网页接口回调、按键和生命周期
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	Launcher app = new Launcher();
	MainActivity activity;

	@Before
	public void setUp() {
		activity = app.start();
	}

	/**
	 * Tests clear the flags before acting, so true here means the code set the hide-navigation
	 * flag again.
	 */
	static boolean navHidden(MainActivity activity) {
		return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;
	}

	@Test
	public void opensBundledGameWithBridge() throws Exception {
		assertEquals("file:///android_asset/web/index.html", shadowOf(app.webView()).getLastLoadedUrl());
		// open throws if the file is absent, so this proves the loaded page is really bundled in
		// the assets.
		activity.getAssets().open("web/index.html").close();
		assertNotNull(shadowOf(app.webView()).getJavascriptInterface("android"));
	}

	@Test
	public void bridgeCallsAnswerThePage() throws Exception {
		// The first GameStart answers with the id Launcher wrote, and a second one sends nothing.
		assertEquals(asList("页面 <- SDK.LoginFinish(\"" + Launcher.ANDROID_ID + "\");"), app.step("GameStart"));
		assertEquals(emptyList(), app.step("GameStart"));    //登录只回传一次
		assertEquals(asList("页面 <- SDK.PaySuccess(3);"), app.step("pay 3"));
		assertEquals(asList("页面 <- SDK.AdSuccess1();"), app.step("showVideo 1"));
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		// Back yields exactly one output line: the exit confirmation dialog shown by the union SDK
		// stub.
		assertEquals(1, app.step("key 4").size());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling lets the cancel click's work run before checking that the activity is still
		// alive.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		app.step("key 4");
		// ok clicks the dialog's positive button, which confirms the exit and finishes the
		// activity.
		app.step("ok");
		assertTrue(activity.isFinishing());
	}

	@Test
	public void volumeKeysStepMusicVolumeWithinRange() throws Exception {
		AudioManager audio = activity.getSystemService(AudioManager.class);
		int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		// Starting one below max: up reaches max, a second up stays at max, and down returns to
		// max - 1.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, max - 1, 0);
		app.step("key 24");
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		app.step("key 24");
		assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		app.step("key 25");
		assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// From 1, two down presses must stop at 0 rather than go below it.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		app.step("key 25");
		app.step("key 25");
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void lifecyclePausesResumesAndCleansUp() throws Exception {
		ShadowWebView web = shadowOf(app.webView());
		ViewGroup content = activity.findViewById(android.R.id.content);
		activity.getWindow().getDecorView().setSystemUiVisibility(0);
		app.controller.pause();
		// pause and resume must each call the WebView's matching hook and hide the navigation bar
		// again.
		assertTrue(web.wasOnPauseCalled() && navHidden(activity));
		activity.getWindow().getDecorView().setSystemUiVisibility(0);
		app.controller.resume();
		assertTrue(web.wasOnResumeCalled() && navHidden(activity));
		// A float icon is added so the destroy check also covers ad views: the content frame must
		// end up empty and mWebview cleared.
		app.step("showAD 1");
		assertEquals(2, content.getChildCount());    //游戏和浮动icon
		app.controller.pause().stop().destroy();
		assertTrue(web.wasDestroyCalled());
		assertNull(activity.mWebview);
		assertEquals(0, content.getChildCount());
	}
}
