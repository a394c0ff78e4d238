/*
 * Robolectric tests for the minor play limits and notices. A test may start a loopback
 * HolidayServer and publish its URL through the holiday.url system property. It then drives bridge
 * calls and simulated minutes through Launcher and checks which notice dialog text appears.
 * tearDown stops any server a test left running.
 */
package com.example.carson_ho.webview_demo;

import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import holiday.HolidayServer;

// 未成年人防沉迷：时间段、节假日时长、试玩、提示
@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {

	Launcher app = new Launcher();
	MainActivity activity;
	HttpServer holidays;
	/**
	 * Formatted once when the test object is built, in the same yyyyMMdd form that HolidayServer
	 * parses and that serve passes as a holiday.
	 */
	String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

	@Before
	public void setUp() {
		activity = app.start();
	}

	@After
	public void tearDown() {
		if (holidays != null) {
			holidays.stop(0);
		}
	}

	// 启动节假日服务，给出节假日
	void serve(String... days) throws IOException {
		// Port 0 lets the system choose a free port, which is read back from getAddress to build
		// the URL.
		holidays = HolidayServer.start(0, days);
		System.setProperty(HolidayUtil.URL_KEY, "http://127.0.0.1:" + holidays.getAddress().getPort() + "/");
	}

	void assertShows(int message, List<String> out) {
		// Exactly one output line is required, and it is passed as the failure message so a
		// mismatch shows what appeared instead.
		assertEquals(1, out.size());
		assertTrue(out.get(0), out.get(0).contains(activity.getString(message)));
	}

	@Test
	public void minorOnWorkdayPlaysNinetyMinutes() throws Exception {
		serve();
		Calendar cal = Calendar.getInstance();
		// Minutes since midnight, used to predict whether the curfew notice appears. For example,
		// 21:59 is 1319 < 1320, so no notice. Exactly 08:00 (480) is not above 480, so the notice
		// is expected.
		int time = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
		List<String> now = app.step("shiming true false");
		if (time < 22 * 60 && time > 8 * 60) {
			assertEquals(emptyList(), now);
		} else {
			assertShows(R.string.fron22_8, now);
		}
		// The verification step already used one second, so 88 more minutes stays under 90, and 2
		// more crosses it.
		assertEquals(emptyList(), app.step("wait 88"));
		assertShows(R.string.oneandhalf, app.step("wait 2"));
		// When the limit is hit, today's date is stored under date in the person preferences as
		// dd-MM-yyyy. minorLimitedTodayCannotPlay seeds that same value.
		String stored = activity.getSharedPreferences("person", Context.MODE_PRIVATE).getString("date", "");
		assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(new Date()), stored);
	}

	@Test
	public void minorOnHolidayPlaysThreeHours() throws Exception {
		serve(today);
		app.step("shiming true false");
		// 178 + 2 minutes makes 3 hours, the allowance when the server reports today as a holiday.
		assertEquals(emptyList(), app.step("wait 178"));
		assertShows(R.string.three, app.step("wait 2"));
	}

	@Test
	public void minorLimitedTodayCannotPlay() throws Exception {
		// Seeding today's date beforehand means verification alone should bring up the cantplay
		// notice.
		activity.getSharedPreferences("person", Context.MODE_PRIVATE).edit()
				.putString("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date())).commit();
		assertShows(R.string.cantplay, app.step("shiming true false"));
	}

	@Test
	public void adultsAndUnverifiedGetNoLimit() throws Exception {
		serve();
		assertEquals(emptyList(), app.step("shiming true true"));
		assertEquals(emptyList(), app.step("shiming false false"));
		assertEquals(emptyList(), app.step("wait 200"));
	}

	@Test
	public void holidayServiceDownCountsAsNoHoliday() throws Exception {
		serve(today);
		// Starting and then stopping the server leaves holiday.url pointing at a closed port, so
		// the connection fails. Clearing the field keeps tearDown from stopping the server again.
		holidays.stop(0);
		holidays = null;
		assertNotEquals("2", HolidayUtil.request(today));
	}

	@Test
	public void trialEndsAfterOneHour() throws Exception {
		app.step("shiwan");
		// The trial's one hour is crossed between 58 minutes and 60 minutes plus the one second of
		// the shiwan step.
		assertEquals(emptyList(), app.step("wait 58"));
		assertShows(R.string.just_play_finish, app.step("wait 2"));
	}

	@Test
	public void noticeShowsUntilConfirmed() throws Exception {
		assertShows(R.string.xuzhi, app.step("showXuzhi"));
		Dialog dialog = ShadowDialog.getLatestDialog();
		// FangChenMiDialog is not cancelable, so a back press must leave it showing.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		app.step("ok");
		assertFalse(dialog.isShowing());
	}

	@Test
	public void minorConfirmsAntiAddictionNotice() throws Exception {
		// checkOnc is static, so it is reset to keep earlier tests from deciding this result.
		FangChenMiDialog.checkOnc = false;
		List<String> out = app.step("tishi1 今日已玩够");
		// The text passed to tishi1 must appear inside the notice next to its fixed opening.
		assertTrue(out.get(0), out.get(0).contains("您已触发未成年防沉迷机制") && out.get(0).contains("今日已玩够"));
		app.step("ok");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(FangChenMiDialog.checkOnc);
	}
}
