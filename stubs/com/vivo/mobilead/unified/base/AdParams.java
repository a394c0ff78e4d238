// 桩：代替 vivo 广告 SDK 的广告请求参数，不是真实 SDK
package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

public class AdParams {
	public final String posId;
	public final BackUrlInfo backUrlInfo;
	public final int splashOrientation;

	private AdParams(Builder builder) {
		posId = builder.posId;
		backUrlInfo = builder.backUrlInfo;
		splashOrientation = builder.splashOrientation;
	}

	public static class Builder {
		private final String posId;
		private BackUrlInfo backUrlInfo;
		private int splashOrientation;

		public Builder(String posId) {
			this.posId = posId;
		}

		public Builder setBackUrlInfo(BackUrlInfo backUrlInfo) {
			this.backUrlInfo = backUrlInfo;
			return this;
		}

		public Builder setSplashOrientation(int splashOrientation) {
			this.splashOrientation = splashOrientation;
			return this;
		}

		public AdParams build() {
			return new AdParams(this);
		}
	}
}
