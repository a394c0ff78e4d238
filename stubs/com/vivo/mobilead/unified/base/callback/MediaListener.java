// 桩：代替 vivo 广告 SDK 的视频播放回调，不是真实 SDK
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
	void onVideoStart();

	void onVideoPause();

	void onVideoPlay();

	void onVideoError(VivoAdError vivoAdError);

	void onVideoCompletion();

	void onVideoCached();
}
