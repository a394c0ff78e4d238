/*
 * Wraps the vivo banner ad for one activity. initAdParams must run before loadAd, because loadAd
 * builds the ad from adParams. setIsBanner(true) must be in effect when the ad becomes ready,
 * since the ready callback drops the view while the flag is false. A ready banner is laid over the
 * content at the bottom, and CloseBanner takes it down and destroys the ad.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

// 底部banner广告（原生广告）
public class UnifiedBannerActivity {

	private Activity activity;
	private AdParams adParams;
	private UnifiedVivoBannerAd vivoBannerAd;
	private View adView;
	/**
	 * Read when the ad arrives, not when it is requested, so clearing the flag while a load is
	 * pending makes the late banner get discarded.
	 */
	private boolean isBanner = false;    //是否要显示banner
	private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {

		@Override
		public void onAdReady(View view) {
			Log.d("qygad", "banner onAdReady");
			if (!isBanner) {
				return;
			}
			// Kept so CloseBanner can later remove this exact view from the content frame.
			adView = view;
			//放在屏幕底部，盖在游戏上面
			activity.addContentView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			// Failures are only logged; nothing here retries or tells the page.
			Log.d("qygad", "banner onAdFailed: " + vivoAdError.toString());
		}
	};

	public UnifiedBannerActivity(Activity activity) {
		this.activity = activity;
	}

	//广告请求参数初始化
	public void initAdParams() {
		String posId = "YOUR_BANNER_POS_ID";// 指定要展示的广告位id
		adParams = new AdParams.Builder(posId).build();
	}

	public void setIsBanner(boolean isBanner) {
		this.isBanner = isBanner;
	}

	public void loadAd() {
		vivoBannerAd = new UnifiedVivoBannerAd(activity, adParams, bannerAdListener);
		vivoBannerAd.loadAd();
	}

	// 移除banner并销毁广告
	public void CloseBanner() {
		// Both fields are null-checked, so this also runs when no banner was ever shown or it was
		// already closed.
		if (adView != null && adView.getParent() != null) {
			((ViewGroup) adView.getParent()).removeView(adView);
		}
		adView = null;
		if (vivoBannerAd != null) {
			vivoBannerAd.destroy();
			vivoBannerAd = null;
		}
	}
}
