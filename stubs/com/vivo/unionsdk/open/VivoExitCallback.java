// 桩：代替 vivo 联运 SDK 的退出回调，不是真实 SDK
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
	void onExitConfirm();

	void onExitCancel();
}
