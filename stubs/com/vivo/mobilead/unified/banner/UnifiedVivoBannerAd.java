// 桩：代替 vivo 广告 SDK 的banner广告，不是真实广告服务：就绪时交出一块空白的灰色banner
package com.vivo.mobilead.unified.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;

public class UnifiedVivoBannerAd extends StubAd<UnifiedVivoBannerAdListener> {

	public UnifiedVivoBannerAd(Context context, AdParams adParams, UnifiedVivoBannerAdListener listener) {
		super(context, adParams, listener);
	}

	public void loadAd() {
		load();
	}

	/**
	 * Empty in this stub; the vivo SDK's destroy releases the banner ad.
	 */
	public void destroy() {
	}

	@Override
	protected void onReady() {
		View banner = new View(activity);
		banner.setBackgroundColor(Color.LTGRAY);
		banner.setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
		listener.onAdReady(banner);
	}
}
