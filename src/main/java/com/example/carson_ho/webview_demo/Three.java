/*
 * Base notice preset to the three text; confirming it dismisses it and calls back true.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;

// 防沉迷弹窗：节假日3小时已到
public class Three extends FangChenMiDialog {

	public Three(Context context, authCallback callback) {
		super(context, R.string.three, callback);
	}
}
