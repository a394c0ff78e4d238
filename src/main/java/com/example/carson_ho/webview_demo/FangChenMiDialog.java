/*
 * Shows a notice whose text comes from a string resource, with one confirm button.
 * setCancelable(false) stops the back key from closing it, so only the button dismisses it, and
 * then the callback receives true. Subclasses only fix which message is shown. checkOnc is a
 * static, process-wide flag that setCheckOnc sets.
 */
package com.example.carson_ho.webview_demo;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

// 防沉迷弹窗：显示提示和确定按钮，不能用返回键取消，确定后关闭并回调 true
public class FangChenMiDialog extends Dialog {

	public interface authCallback {
		void callback(boolean b);
	}

	public static boolean checkOnc = false;    //未成年人已确认防沉迷提示

	public static void setCheckOnc() {
		checkOnc = true;
	}

	public FangChenMiDialog(Context context, int message, final authCallback callback) {
		super(context);
		setContentView(R.layout.dialog_fangchenmi);
		setCancelable(false);
		((TextView) findViewById(R.id.message)).setText(message);
		findViewById(android.R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is dismissed before the callback runs, so a callback that opens the
				// next notice does not stack it on this one.
				dismiss();
				callback.callback(true);
			}
		});
	}
}
