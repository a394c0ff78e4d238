/*
 * Base notice preset to the cantplay text; confirming it dismisses it and calls back true.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;

// 防沉迷弹窗：今日游戏时间已用完
public class cantplay extends FangChenMiDialog {

	public cantplay(Context context, authCallback callback) {
		super(context, R.string.cantplay, callback);
	}
}
