/*
 * Base notice preset to the xuzhi text; confirming it dismisses it and calls back true.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;

// 防沉迷弹窗：防沉迷须知
public class Xuzhi extends FangChenMiDialog {

	public Xuzhi(Context context, authCallback callback) {
		super(context, R.string.xuzhi, callback);
	}
}
