/*
 * Asks an HTTP service what kind of day a yyyyMMdd date is and returns the first response line,
 * trimmed. The request runs on a worker thread while the caller blocks for up to 7 seconds. On a
 * connection failure, a read failure or a timeout, the result stays an empty string.
 */
package com.example.carson_ho.webview_demo;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

// 节假日查询：向节假日服务问某天的类型，"2" 法定节假日，"1" 周末，"0" 工作日
public class HolidayUtil {

	// 节假日服务地址，用 -Dholiday.url=... 设置
	public static final String URL_KEY = "holiday.url";

	public static String request(final String date) {
		final String[] result = {""};    //连不上服务时为空
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty(URL_KEY, "http://127.0.0.1:8765/") + "?date=" + date).openConnection();
					conn.setConnectTimeout(3000);
					conn.setReadTimeout(3000);
					BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
					// readLine returns null on an empty body, and String.valueOf turns that into
					// the text null rather than an empty string.
					result[0] = String.valueOf(in.readLine()).trim();
					in.close();
				} catch (IOException e) {
					Log.e("HolidayUtil", "节假日查询失败", e);
				}
			}
		});
		thread.start();    //主线程不能联网，在子线程请求并等待结果
		try {
			// Each of the two timeouts is 3 s, so 7 s covers both. If the join runs out first, the
			// worker keeps running and the still-empty result is returned.
			thread.join(7000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		return result[0];
	}
}
