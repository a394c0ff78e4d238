// 桩：代替 vivo 广告 SDK 的banner广告回调，不是真实 SDK
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.StubAd;

public interface UnifiedVivoBannerAdListener extends StubAd.FailListener {
	void onAdReady(View adView);
}
