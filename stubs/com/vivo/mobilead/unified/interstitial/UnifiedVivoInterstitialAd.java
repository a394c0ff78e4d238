// 桩：代替 vivo 广告 SDK 的插屏视频广告，不是真实广告服务：展示即播完并关闭
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;

public class UnifiedVivoInterstitialAd extends StubAd<UnifiedVivoInterstitialAdListener> {

	public UnifiedVivoInterstitialAd(Context context, AdParams adParams, UnifiedVivoInterstitialAdListener listener) {
		super(context, adParams, listener);
	}

	public void loadVideoAd() {
		load();
	}

	/**
	 * Unlike the real SDK, nothing is displayed; all callbacks fire at once.
	 */
	public void showVideoAd(Activity activity) {
		listener.onAdShow();
		playVideo();
		listener.onAdClose();
	}

	@Override
	protected void onReady() {
		listener.onAdReady(true);
	}
}
