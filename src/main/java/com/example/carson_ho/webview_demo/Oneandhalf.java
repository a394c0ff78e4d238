/*
 * Base notice preset to the oneandhalf text; confirming it dismisses it and calls back true.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;

// 防沉迷弹窗：非节假日1.5小时已到
public class Oneandhalf extends FangChenMiDialog {

	public Oneandhalf(Context context, authCallback callback) {
		super(context, R.string.oneandhalf, callback);
	}
}
