/*
 * Test harness that boots MainActivity under Robolectric and runs text commands against it. step
 * parses one command and then runs the main looper forward through pass. pass collects each script
 * evaluated into the WebView and each newly shown dialog's text. Commands can press a key, confirm
 * the latest dialog, wait some minutes, or call a method reflectively on the page's android bridge
 * or on the activity. The run test reads its commands from the calls property; other tests call
 * start and then step.
 */
package com.example.carson_ho.webview_demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

// 在 Robolectric 里启动 MainActivity，按 -Dcalls="步骤;步骤" 依次操作并打印网页收到的脚本和弹出的对话框：
// mvn test -Dtest=Launcher -Dcalls="GameStart;pay 3;showVideo 1"
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	/**
	 * Fixed device id written by start; MainActivityTest expects it inside the LoginFinish script.
	 */
	public static final String ANDROID_ID = "launcher-device-id";

	ActivityController<MainActivity> controller;
	MainActivity activity;
	/**
	 * Holds the last dialog reported, so pass lists each dialog only once, even across steps.
	 */
	private Dialog dialog;    //上次打印的对话框

	@Test
	public void run() throws Exception {
		start();
		for (String call : System.getProperty("calls", "").split(";")) {
			if (!call.trim().isEmpty()) {
				System.out.println("== " + call.trim());
				for (String line : step(call.trim())) {
					System.out.println(line);
				}
			}
		}
	}

	// 启动并恢复 MainActivity，给设备一个 ANDROID_ID
	MainActivity start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		// Written only after setup, so the id is there for later reads such as the one behind
		// LoginFinish.
		Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
		return activity;
	}

	android.webkit.WebView webView() {
		// The result is cast to android.webkit.WebView so that Robolectric's shadow can report
		// loaded URLs, scripts and JavaScript interfaces.
		return (android.webkit.WebView) activity.mWebview.getView();
	}

	// 执行一步，返回之后网页收到的脚本和弹出的对话框
	List<String> step(String call) throws Exception {
		// Splits on single spaces, so no argument can contain a space.
		String[] a = call.split(" ");
		// Every step except wait then lets one simulated second pass. wait N lets N minutes pass
		// instead; for example, wait 2 gives 120000 ms.
		long millis = 1000;    //每步之后过一秒
		if (a[0].equals("key")) {
			// Standard key codes: 4 is back, 24 is volume up, 25 is volume down.
			int code = Integer.parseInt(a[1]);
			activity.onKeyDown(code, new KeyEvent(KeyEvent.ACTION_DOWN, code));
		} else if (a[0].equals("ok")) {
			// Clicks button1 of the most recent dialog. FangChenMiDialog uses that id for its
			// confirm button, and AlertDialog uses it for its positive button.
			ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
		} else if (a[0].equals("wait")) {
			millis = Long.parseLong(a[1]) * 60 * 1000;
		} else {
			invoke(a);
		}
		return pass(millis);
	}

	// 像网页那样调用 android 接口的方法，没有时调用 MainActivity 的公开方法
	private void invoke(String[] a) throws Exception {
		Object bridge = shadowOf(webView()).getJavascriptInterface("android");
		// Bridge methods are tried before the activity's. The first public method whose name and
		// argument count match is taken, so overloads that differ only in type are not told apart.
		for (Object target : new Object[]{bridge, activity}) {
			for (Method m : target.getClass().getMethods()) {
				if (m.getName().equals(a[0]) && m.getParameterCount() == a.length - 1) {
					Object[] args = new Object[a.length - 1];
					for (int i = 0; i < args.length; i++) {
						Class<?> type = m.getParameterTypes()[i];
						// An int parameter gets Integer.valueOf, which throws on non-numeric text.
						// A boolean gets Boolean.valueOf, where any text other than true becomes
						// false. Any other parameter type receives the raw string.
						args[i] = type == int.class ? Integer.valueOf(a[i + 1]) : type == boolean.class ? (Object) Boolean.valueOf(a[i + 1]) : a[i + 1];
					}
					// Lets the call through even when the method's declaring class is not public.
					m.setAccessible(true);
					m.invoke(target, args);
					return;
				}
			}
		}
		// Reached when no method on either target matches both the name and the argument count.
		throw new IllegalArgumentException("没有这个调用: " + String.join(" ", a));
	}

	// 主线程逐个执行到期的任务，记下每个脚本和新弹出的对话框
	private List<String> pass(long millis) {
		// Runs main-looper tasks one at a time in due order, checking for a new script or dialog
		// before each one. It stops when nothing is queued or the next task is due after end.
		List<String> out = new ArrayList<>();
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		long end = SystemClock.uptimeMillis() + millis;
		while (true) {
			String script = shadowOf(webView()).getLastEvaluatedJavascript();
			if (script != null) {
				out.add("页面 <- " + script);
				// Evaluating null resets the shadow's last script, so the same script is not
				// reported again on the next pass.
				webView().evaluateJavascript(null, null);
			}
			Dialog latest = ShadowDialog.getLatestDialog();
			// Reported only if it differs from the last dialog reported and is still showing, so
			// already-reported or dismissed dialogs are skipped.
			if (latest != dialog && latest != null && latest.isShowing()) {
				dialog = latest;
				out.add("对话框: " + texts(latest.getWindow().getDecorView()));
			}
			Duration next = looper.getNextScheduledTaskTime();
			if (next.isZero() || next.toMillis() > end) {
				break;
			}
			looper.runOneTask();
		}
		// Moves the clock the rest of the way to end, so every step takes its full duration even
		// when tasks finish early.
		looper.idleFor(Duration.ofMillis(Math.max(0, end - SystemClock.uptimeMillis())));
		return out;
	}

	/**
	 * Joins the text of every TextView in the tree, depth first, each followed by a space. Buttons
	 * are TextViews, so their labels appear too, and a TextView's own children are never visited.
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		String s = "";
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				s += texts(((ViewGroup) view).getChildAt(i));
			}
		}
		return s;
	}
}
