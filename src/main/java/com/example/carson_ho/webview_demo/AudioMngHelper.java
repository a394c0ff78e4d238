/*
 * Converts the music stream's volume between device steps and percentages. The constructor reads
 * the stream's step count once. addVoice100 and subVoice100 only report the percentage one step up
 * or down, clamped to the range, and change nothing. setVoice100 is what applies a percentage.
 */
package com.example.carson_ho.webview_demo;

import android.content.Context;
import android.media.AudioManager;

// 音量调节帮助类：按百分比调节媒体音量，每次一格
public class AudioMngHelper {

	private AudioManager audioManager;
	private int max;

	public AudioMngHelper(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	}

	// 升高一格后的音量百分比
	public int addVoice100() {
		return Math.min(max, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1) * 100 / max;
	}

	// 降低一格后的音量百分比
	public int subVoice100() {
		return Math.max(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1) * 100 / max;
	}

	// 按百分比设置音量
	public void setVoice100(int num) {
		// Rounding up here undoes the rounding down in the report methods. For example, with max
		// 15 and volume 14, subVoice100 gives 13*100/15 = 86, and (86*15+99)/100 = 13.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (num * max + 99) / 100, 0);
	}
}
