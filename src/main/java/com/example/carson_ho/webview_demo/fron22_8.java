/*
 * Base notice preset to the fron22_8 text; confirming it dismisses it and calls back true.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;

// 防沉迷弹窗：22点到次日8点不能游戏
public class fron22_8 extends FangChenMiDialog {

	public fron22_8(Context context, authCallback callback) {
		super(context, R.string.fron22_8, callback);
	}
}
