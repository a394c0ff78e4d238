// 桩：代替 H5Box 网页游戏盒子库，只有 MainActivity 调用的构造函数，什么也不做
package com.lemuellabs.h5box;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

public class H5Box {

	public H5Box(Activity activity, WebView webView) {
	}
}
