// 桩：代替 vivo 广告 SDK 的 BackUrlInfo（广告跳出后的唤醒地址与按钮文字），不是真实 SDK
package com.vivo.mobilead.model;

public class BackUrlInfo {
	public final String backUrl;
	public final String btnName;

	public BackUrlInfo(String backUrl, String btnName) {
		this.backUrl = backUrl;
		this.btnName = btnName;
	}
}
