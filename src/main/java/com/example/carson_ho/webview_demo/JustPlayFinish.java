/*
 * Base notice preset to the just_play_finish text; confirming it dismisses it and calls back true.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;

// 防沉迷弹窗：试玩1小时结束
public class JustPlayFinish extends FangChenMiDialog {

	public JustPlayFinish(Context context, authCallback callback) {
		super(context, R.string.just_play_finish, callback);
	}
}
