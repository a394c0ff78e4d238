/*
 * Robolectric tests that drive MainActivity through Launcher steps. They call the bridge methods
 * the page uses for reward video, interstitial, float icon and banner. They then check the scripts
 * sent back to the page and the views in the content frame. setUp starts a fresh activity for each
 * test. A content child count of 2 means one ad view sits over the game.
 */
package com.example.carson_ho.webview_demo;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// 网页请求的广告：激励视频、插屏视频、浮动icon、底部banner
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	Launcher app = new Launcher();
	MainActivity activity;
	ViewGroup content;

	@Before
	public void setUp() {
		activity = app.start();
		content = activity.findViewById(android.R.id.content);
	}

	@Test
	public void rewardVideoRewardsThenRestsTenSeconds() throws Exception {
		// Each step lets one simulated second pass, so the second request lands inside the
		// ten-second rest and gets no answer. The one-minute wait ends the rest.
		assertEquals(asList("页面 <- SDK.AdSuccess1();"), app.step("videoAD 1"));
		assertEquals(emptyList(), app.step("videoAD 1"));
		app.step("wait 1");
		assertEquals(asList("页面 <- SDK.AdSuccess1();"), app.step("videoAD 1"));
	}

	@Test
	public void rewardVideoWithoutNetworkFails() throws Exception {
		// With no active network the stub ad's load fails, and the page is sent AdFail and then
		// ReSetFlag.
		shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals(asList("页面 <- SDK.AdFail();", "页面 <- SDK.ReSetFlag();"), app.step("videoAD 1"));
	}

	@Test
	public void interstitialShowsFloatIconPausedTwoMinutesAfterClose() throws Exception {
		app.step("showAD 1");
		assertEquals(2, content.getChildCount());
		// Clicking the icon runs the stub's close path, which removes it from the content frame.
		content.getChildAt(1).performClick();
		assertEquals(1, content.getChildCount());
		// About 61 s after closing, a new showAD still adds nothing. After two more minutes, about
		// 182 s in total, the icon is shown again, which brackets a two-minute pause.
		app.step("wait 1");
		app.step("showAD 1");
		assertEquals(1, content.getChildCount());
		app.step("wait 2");
		app.step("showAD 1");
		assertEquals(2, content.getChildCount());
	}

	@Test
	public void bannerStandsAtBottomUntilClosed() throws Exception {
		// The UI flags are cleared first, so navHidden being true below shows that showing, and
		// later closing, the banner re-hid the navigation bar.
		activity.getWindow().getDecorView().setSystemUiVisibility(0);
		app.step("showBanner 1");
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getChildAt(1).getLayoutParams();
		// Only the vertical bits are compared, because the gravity also carries CENTER_HORIZONTAL.
		assertEquals(Gravity.BOTTOM, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);
		assertTrue(MainActivityTest.navHidden(activity));
		activity.getWindow().getDecorView().setSystemUiVisibility(0);
		app.step("closebanner");
		assertEquals(1, content.getChildCount());
		assertTrue(MainActivityTest.navHidden(activity));
	}
}
