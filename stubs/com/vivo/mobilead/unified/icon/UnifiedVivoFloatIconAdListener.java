// 桩：代替 vivo 广告 SDK 的浮动icon广告回调，不是真实 SDK
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.StubAd;

public interface UnifiedVivoFloatIconAdListener extends StubAd.FailListener {
	void onAdShow();

	void onAdReady();

	void onAdClick();

	void onAdClose();
}
