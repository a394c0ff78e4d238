// 桩：代替 vivo 广告 SDK 的插屏广告回调，不是真实 SDK
package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.StubAd;

public interface UnifiedVivoInterstitialAdListener extends StubAd.FailListener {
	void onAdReady(boolean isVideoCache);

	void onAdClick();

	void onAdShow();

	void onAdClose();
}
