/*
 * Forwards float-icon ad setup and loading to MainActivity's initAdParamsf and loadAdf. The
 * constructor casts its argument, so it throws ClassCastException for any other Activity.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;

// 浮动icon广告（原生广告）：交给 MainActivity 的浮动icon代码
public class UnifiedFloatIconActivity {

	private MainActivity activity;

	public UnifiedFloatIconActivity(Activity activity) {
		this.activity = (MainActivity) activity;
	}

	public void initAdParams() {
		activity.initAdParamsf();
	}

	public void loadAd() {
		activity.loadAdf();
	}
}
