// 桩：vivo 广告 SDK 各广告的共同部分，不是真实广告服务。
// 加载在主线程回调：设备没有可用网络时失败，否则就绪；视频一展示就播放完毕。
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.callback.MediaListener;

public abstract class StubAd<L extends StubAd.FailListener> {

	// 各广告回调共有的加载失败回调
	public interface FailListener {
		void onAdFailed(VivoAdError vivoAdError);
	}

	protected final Activity activity;
	protected final AdParams adParams;
	protected final L listener;
	protected MediaListener mediaListener;

	protected StubAd(Context context, AdParams adParams, L listener) {
		this.activity = (Activity) context;
		this.adParams = adParams;
		this.listener = listener;
	}

	public void setMediaListener(MediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	/**
	 * Loading here only checks for an active network, then reports ready on the main thread; the
	 * real SDK requests an ad from its server.
	 */
	protected void load() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
				if (info == null || !info.isConnected()) {
					listener.onAdFailed(new VivoAdError(402, "no network"));
				} else {
					onReady();
				}
			}
		});
	}

	// 视频从头播放到结束
	protected void playVideo() {
		if (mediaListener != null) {
			mediaListener.onVideoStart();
			mediaListener.onVideoCompletion();
		}
	}

	protected abstract void onReady();
}
