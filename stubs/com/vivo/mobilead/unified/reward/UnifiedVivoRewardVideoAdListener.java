// 桩：代替 vivo 广告 SDK 的激励视频回调，不是真实 SDK
package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.StubAd;

public interface UnifiedVivoRewardVideoAdListener extends StubAd.FailListener {
	void onAdReady();

	void onAdClick();

	void onAdShow();

	void onAdClose();

	void onRewardVerify();
}
