// 桩：代替 vivo 广告 SDK 的浮动icon广告，不是真实广告服务：
// 展示时在页面右侧放一个纯色小方块，点击即关闭
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StubAd;

public class UnifiedVivoFloatIconAd extends StubAd<UnifiedVivoFloatIconAdListener> {
	private View iconView;

	public UnifiedVivoFloatIconAd(Context context, AdParams adParams, UnifiedVivoFloatIconAdListener listener) {
		super(context, adParams, listener);
	}

	public void loadAd() {
		load();
	}

	/**
	 * Shows a plain orange square, unlike the real SDK, which displays a served ad icon.
	 */
	public void showAd(Activity activity) {
		iconView = new View(activity);
		iconView.setBackgroundColor(Color.rgb(255, 140, 0));
		iconView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onAdClick();
				destroy();
				listener.onAdClose();
			}
		});
		int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
		activity.addContentView(iconView, new FrameLayout.LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));
		listener.onAdShow();
	}

	public void destroy() {
		if (iconView != null && iconView.getParent() != null) {
			((ViewGroup) iconView.getParent()).removeView(iconView);
		}
		iconView = null;
	}

	@Override
	protected void onReady() {
		listener.onAdReady();
	}
}
