// 桩：代替 vivo 广告 SDK 的激励视频广告，不是真实广告服务：展示即播完、发放奖励并关闭
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.content.Context;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;

public class UnifiedVivoRewardVideoAd extends StubAd<UnifiedVivoRewardVideoAdListener> {

	public UnifiedVivoRewardVideoAd(Context context, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
		super(context, adParams, listener);
	}

	public void loadAd() {
		load();
	}

	/**
	 * Unlike the real SDK, shows nothing; reward and close fire at once.
	 */
	public void showAd(Activity activity) {
		listener.onAdShow();
		playVideo();
		listener.onRewardVerify();
		listener.onAdClose();
	}

	@Override
	protected void onReady() {
		listener.onAdReady();
	}
}
