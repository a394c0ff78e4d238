/*
 * Hosts an HTML5 game from the app's assets in a full-screen WebView and connects it to native ad,
 * login and minor-protection features. The page calls methods on the object registered as
 * "android", such as ads, banner, pay, quit and game start. Native code answers by evaluating
 * SDK.* functions in the page, either through main-thread Handlers with a 300 ms delay or through
 * runOnUiThread. Reward and interstitial ads are built fresh on each request and shown from their
 * ready callbacks. isVideo blocks new requests from the moment an ad shows until ten seconds after
 * it closes, and the static iconFlag decides whether the floating icon may reload. The
 * minor-protection path keeps a per-day date in SharedPreferences and schedules reminder dialogs
 * by time of day and holiday status.
 */
package com.example.carson_ho.webview_demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lemuellabs.h5box.H5Box;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;


public class MainActivity extends Activity {

	// tencent webview相关参数
	WebView mWebview;
	WebSettings mWebSettings;
	/**
	 * Built with no Looper argument while the activity is being constructed, so it handles
	 * messages on the main thread.
	 */
	Handler handlertishi = new Handler() {

		@Override

		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			tishi.setText("网络不给力，请检查网络后重试");

		}

	};
	ViewGroup vg;
	AudioMngHelper audio;        //音量调节帮助类
	TextView tishi;
	public Activity activity;
	// 首先声明一个对象
	// 视频广告 对象
	private UnifiedVivoRewardVideoAd vivoRewardVideoAd;
	// 视频广告 回调函数
	private UnifiedVivoRewardVideoAdListener rewardVideoAdListener = new UnifiedVivoRewardVideoAdListener() {

		// Shows the ad as soon as loading completes, so a single videoAD call from the page both
		// loads and plays. vivoRewardVideoAd is the instance that rewardAdShow has just created.
		@Override
		public void onAdReady() {
			Log.d(TAG, "onAdReady");
			// 广告准备完成，要在合适的时间进行广告展示
			vivoRewardVideoAd.showAd(activity);
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			// Tells the page that the ad failed and asks it to reset its flag. Each message goes
			// through a main-thread Handler declared below, 300 ms later.
			Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
			handlerAdFail.sendEmptyMessageDelayed(1, 300);
			handlerReSetFlag.sendEmptyMessageDelayed(1, 300);
		}

		@Override
		public void onAdClick() {
			Log.d(TAG, "onAdClick");
		}

		@Override
		public void onAdShow() {
			// While this stays true, videoAD and showAD ignore new requests from the page.
			isVideo = true;
			Log.d(TAG, "onAdShow");
		}

		@Override
		public void onAdClose() {
			Log.d(TAG, "激励视频onAdClose");
			// isVideo is cleared only 10 s (1000 * 10 ms) after the close, so a page request made
			// in that window is still ignored.
			Handler mHandler = new Handler();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					//定时执行的代码
					isVideo = false;
				}
			}, 1000 * 10);
			// Success is reported only if onRewardVerify ran before the close and set daoju.
			// Resetting it means one verified reward produces exactly one SDK.AdSuccess1 call.
			if (daoju) {
				handlerAdSuccess.sendEmptyMessageDelayed(1, 300);
				daoju = false;
			}
		}

		@Override
		public void onRewardVerify() {
			Log.d(TAG, "onRewardVerify");
			// Only records the reward; the page is told when the ad closes.
			daoju = true;
		}
	};
	// 激励广告 参数
	private AdParams adParams;
	// 开屏图片广告 参数
	private AdParams imageAdParams;
	// 插屏视频广告 参数
	private AdParams videoAdParams;
	private AdParams adParamsb;
	private AdParams adParamsf;
	String TAG = "adsdk-open-";
	private UnifiedVivoBannerAd vivoBannerAd;
	private FrameLayout flContainer;
	private View adView;
	/**
	 * Playback callbacks for the reward video; they only log.
	 */
	private MediaListener mediaListener = new MediaListener() {

		@Override
		public void onVideoStart() {
			Log.d(TAG, "onVideoStart");
		}

		@Override
		public void onVideoPause() {
			Log.d(TAG, "onVideoPause");
		}

		@Override
		public void onVideoPlay() {
			Log.d(TAG, "onVideoPlay");
		}

		@Override
		public void onVideoError(VivoAdError vivoAdError) {
			Log.d(TAG, "onVideoError: " + vivoAdError.toString());
		}

		@Override
		public void onVideoCompletion() {
			Log.d(TAG, "onVideoCompletion");
		}

		@Override
		public void onVideoCached() {
			Log.d(TAG, "onVideoCached");

		}

	};

	// 插屏视频广告 回调函数
	private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {

		@Override
		public void onAdReady(boolean isVideoCache) {
			Log.d(TAG, "onAdReady");
			// 广告加载完成，开始展示广告
			showVideoAd();
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			// Unlike the reward ad, no page callback is sent on failure, and isVideo keeps its
			// value.
			Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
			// 广告加载失败原因
		}

		@Override
		public void onAdClick() {
			Log.d(TAG, "onAdClick");
			// 广告点击回调
		}

		@Override
		public void onAdShow() {
			//  广告展示成功回调
			Log.d(TAG, "onAdShow");
			// Uses the same isVideo gate as the reward ad, so the two ad types block each other's
			// requests.
			isVideo = true;
		}

		@Override
		public void onAdClose() {
			Log.d(TAG, "onAdClose");
			// Uses the same 10 s cooldown as the reward ad before isVideo is cleared.
			Handler mHandler = new Handler();
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					//定时执行的代码
					isVideo = false;
				}
			}, 1000 * 10);
			// Reloads the floating icon only while iconFlag allows it, so the icon's two-minute
			// pause after closing also holds here.
			if (iconFlag) {
				iconAd.loadAd();
			}

		}

	};
	private UnifiedVivoInterstitialAd vivoInterstitialAd;
	//激励视频是否已发放奖励，关闭广告时据此通知网页
	private boolean daoju = false;
	/**
	 * Playback callbacks for the interstitial video; they only log.
	 */
	private MediaListener mediaListenerc = new MediaListener() {

		@Override
		public void onVideoStart() {
			Log.d(TAG, "onVideoStart");
		}

		@Override
		public void onVideoPause() {
			Log.d(TAG, "onVideoPause");
		}

		@Override
		public void onVideoPlay() {
			Log.d(TAG, "onVideoPlay");
		}

		@Override
		public void onVideoError(VivoAdError vivoAdError) {
			Log.d(TAG, "onVideoError: " + vivoAdError.toString());
		}

		@Override
		public void onVideoCompletion() {
			Log.d(TAG, "onVideoCompletion");
		}

		@Override
		public void onVideoCached() {
			Log.d(TAG, "onVideoCached");
		}

	};
	private UnifiedVivoFloatIconAd vivoFloatIconAd;
	private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {

		@Override
		public void onAdShow() {
			Log.d(TAG, "onAdShow");
		}

		@Override
		public void onAdFailed(@NonNull VivoAdError vivoAdError) {
			Log.d(TAG, "原生icon广告onAdFailed: " + vivoAdError.toString());
		}

		@Override
		public void onAdReady() {

			Log.d(TAG, "onAdReady");
			// Shows the icon from the ready callback; showAdf skips if vivoFloatIconAd is null.
			showAdf();
		}

		@Override
		public void onAdClick() {
			Log.d(TAG, "onAdClick");

		}

		@Override
		public void onAdClose() {
			Log.d(TAG, "onAdClose");
			// When the icon closes while iconFlag is set, iconFlag drops to false and a timer
			// restores it after 1000 * 60 * 2 = 120000 ms. A close while iconFlag is already false
			// starts no second timer.
			if (iconFlag) {
				iconFlag = false;
				//原生icon广告关闭后，并且icon可以显示，调起定时器，定时回调显示icon为true；
				Handler mHandler = new Handler();
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						//定时执行的代码
						iconFlag = true;
					}
				}, 1000 * 60 * 2);
			}
		}

	};
	UnifiedBannerActivity bannerAd;
	UnifiedFloatIconActivity iconAd;
	/**
	 * Set to this activity in onCreate. shiming and showTiShi build their dialogs and read
	 * preferences through it, so they rely on onCreate having run first.
	 */
	public static Context context;

	/**
	 * Static, so the value is shared across instances and lasts for the life of the process.
	 */
	public static boolean iconFlag = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.activity = this;    //实例化Activity对象

		context = this;    //上下文
		//sdk初始化
		VivoUnionSDK.login(activity);

		/**广告相关*/
		this.initAdParams();    //初始化激励视频广告标识位
		// 视频广告 参数
		this.initAdParamsc();    //初始化视频广告标识位

		// Both helpers get their params initialised here, before showBanner or the interstitial
		// close calls loadAd on them.
		bannerAd = new UnifiedBannerActivity(activity);    //初始化底部banner广告（原生广告） 实例化对象
		bannerAd.initAdParams();

		iconAd = new UnifiedFloatIconActivity(activity);    //初始化浮动icon（原生广告） 实例化对象
		iconAd.initAdParams();
		// Created in code and later made the entire content view, which is why onDestroy can
		// remove it from its parent.
		mWebview = new WebView(this);

		mWebview.getSettings().setJavaScriptEnabled(true);//支持javascript
		mWebview.getSettings().setAllowUniversalAccessFromFileURLs(true);
		mWebview.getSettings().setDomStorageEnabled(true);// 必须要素

		mWebview.getSettings().setAppCacheEnabled(true);//启用或禁用H5应用程序缓存
		mWebview.setFocusableInTouchMode(true);//点击WebView时，控制
		mWebview.setFocusable(true);
		final String cacheDirPath =this.getApplication().getCacheDir().getAbsolutePath() ;
		String cacheDirPath1 =this.getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
		mWebview.getSettings().setAppCachePath(cacheDirPath);//设置应用程序缓存路径
		mWebview.getSettings().setDatabaseEnabled(true);//启用数据库存储
		mWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		// This second call replaces LOAD_DEFAULT: cached resources are used whenever present, even
		// if stale, and the network only when nothing is cached.
		mWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		mWebview.getSettings().setAllowFileAccess(true);
		mWebSettings = mWebview.getSettings ();
		mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //支持内容重新布局
		mWebview.loadUrl("file:///android_asset/web/index.html");//加载assets目录下 assets/web/index.html会被转成 file:///android_asset/web/index.html

		setContentView(mWebview);
		mWebview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every navigation is loaded inside this same WebView instead of being handed to
				// another app.
				view.loadUrl(url);
				return true;

			}

			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);
			}
		});
		//javascript调用android的方法
		mWebview.addJavascriptInterface(new Object() {
			// Parallel to paycount by index: entry i names the item whose amount is paycount[i].
			// For example, index 3 pairs "306000金币" with 3000. Index 0 is an empty slot, so real
			// ids start at 1.
			public String[] payname = {"", "10000金币", "60600金币", "306000金币", "701000金币", "1330000金币", "3450000金币", "特惠礼包", "周卡"};
			public int[] paycount = {0, 100, 600, 3000, 6800, 12800, 32800, 100, 1000};

			// js调用java的接口,必须与网页对的上
			@JavascriptInterface
			public void exitGame() {
				System.out.println("JS调Java退出");
			}

			// 调用激励视频广告
			@JavascriptInterface
			public void videoAD(int _id) {
				System.out.println("JS调Java视频广告" + _id);
				// The isVideo check and the ad load both happen on the UI thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 此时已在主线程中，可以更新UI了
						if (!isVideo) {
							rewardAdShow();    //加载激励视频广告
						}

					}
				});

			}

			// 加载插屏视频广告
			@JavascriptInterface
			public void showAD(int _id) {
				System.out.println("JS调Java插屏广告" + _id);
				// Unlike videoAD, this checks isVideo and starts loadVideoAd on the thread the
				// bridge call arrives on, without runOnUiThread.
				if (!isVideo) {
					loadVideoAd();
				}
			}

			// 插屏广告接口，未实现
			@JavascriptInterface
			public void showChaPing(int id) {

			}

			// 退出游戏
			@JavascriptInterface
			public void quitgame() {
				// finish only queues the close; System.exit then ends the process at once.
				activity.finish();//退出
				System.exit(0);    //彻底退出程序，杀死进程
			}

			// 手动触发视频广告成功回调
			@JavascriptInterface
			public void showVideo(int id) {
				// Sends the page the same success callback as a verified reward, after 300 ms,
				// with no ad involved.
				handlerAdSuccess.sendEmptyMessageDelayed(1, 300);
			}

			// 关闭底部banner广告接口，未实现
			@JavascriptInterface
			public void CloseBannerAD(int id) {

			}

			// 顶部banner广告接口，未实现
			@JavascriptInterface
			public void BannerADTop() {
			}

			// 关闭底部banner广告
			@JavascriptInterface
			public void closebanner() {
				Log.d("qygad", "关闭");
				// Banner changes go through runOnUiThread because bridge calls may arrive off the
				// main thread.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 此时已在主线程中，可以更新UI了
						bannerAd.setIsBanner(false);
						bannerAd.CloseBanner();

						SDKDemoUtils.hideBottomUIMenu(activity);
					}
				});
			}

			// 显示底部banner广告
			@JavascriptInterface
			public void showBanner(int _id) {
				System.out.println("JS调Java的Banner广告" + _id);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// 此时已在主线程中，可以更新UI了
						bannerAd.CloseBanner();

						// Any current banner has already been closed, so each call starts from no
						// banner before loading a new one.
						bannerAd.setIsBanner(true);
						bannerAd.loadAd();
						SDKDemoUtils.hideBottomUIMenu(activity);
					}
				});

			}

			// 是否显示广告按钮，始终返回true
			@JavascriptInterface
			public boolean showGGBtn(int _id) {
				System.out.println("JS调Java按钮判断了");
				// Always true, whatever _id is, so the page treats ad buttons as available.
				return true;
			}

			// 统计接口，只打印日志
			@JavascriptInterface
			public void tongji(String str) {

				System.out.println("JS调Java的统计=====>" + str);
			}

			// 任务开始
			@JavascriptInterface
			public void onBegin(String missionId) {
				Log.d("qygad", "onBegin" + missionId);
			}

			// 任务完成
			@JavascriptInterface
			public void onCompleted(String missionId) {
				Log.d("qygad", "onCompleted" + missionId);
			}

			// 任务失败
			@JavascriptInterface
			public void onFailed(String missionId, String cause) {
				Log.d("qygad", "onFailed" + missionId + "cause" + cause);
			}

			// 进入游戏，回传登录信息
			@JavascriptInterface
			public void GameStart() {
				Log.d("qygad", "进入游戏");
				Log.d("qygad", "uid ==" + loginUID);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
				// Must be set before loginCallBack, which returns early while isLoadGame is false.
				isLoadGame = true;
				loginCallBack();

			}

			@JavascriptInterface
			public void pay(int _id) {
				System.out.println("JS调Java支付" + _id);
				Log.d("qygad", "支付id" + _id);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Sends SDK.PaySuccess straight back to the page for _id, with no step in
						// between. The int is placed into the script as a literal.
						mWebview.evaluateJavascript("SDK.PaySuccess(" + _id + ");", new ValueCallback<String>() {
							@Override
							public void onReceiveValue(String value) {

							}
						});
						SDKDemoUtils.hideBottomUIMenu(activity);
					}
				});

			}

		}, "android");

		mWebview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView webView, String s) {
				System.out.println("标题在这里");
			}

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The two branches print the same text; together they cover every value up to 100.
				if (newProgress < 100) {
					String progress = newProgress + "%";
					System.out.println("加载进度" + progress);
				} else if (newProgress == 100) {
					String progress = newProgress + "%";
					System.out.println("加载进度" + progress);
				}
			}
		});


		// Setting a client again replaces the one set above. From here on, page start and finish
		// only log.
		mWebview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
				System.out.println("开始加载了");
			}

			@Override
			public void onPageFinished(WebView webView, String s) {
				System.out.println("结束加载了");

			}
		});
		// Attached after all clients and the bridge are in place; no reference to it is kept.
		new H5Box(activity,mWebview);
		// onKeyDown uses this for the volume keys, so it must exist before any key press.
		audio = new AudioMngHelper(this);    //实例化对象

	}

	// 加载原生icon 接口
	//广告请求参数初始化
	protected void initAdParamsf() {
		// Must run before loadAdf, which passes adParamsf to the ad constructor.
		String posId = "YOUR_FLOAT_ICON_POS_ID";// 指定要展示的广告位id
		adParamsf = new AdParams.Builder(posId).build();
	}

	protected void loadAdf() {
		// Each call replaces vivoFloatIconAd with a new instance, so onDestroy destroys only the
		// latest one.
		vivoFloatIconAd = new UnifiedVivoFloatIconAd(activity, adParamsf, floatIconAdListener);
		vivoFloatIconAd.loadAd();
	}

	protected void showAdf() {
		if (vivoFloatIconAd != null) {
			vivoFloatIconAd.showAd(activity);
		}
	}

	public static final boolean ping() {
		//ping -c 3 -w 100 中  ，-c 是指ping的次数 3是指ping 3次 ，-w 100  以秒为单位指定超时间隔，是指超时时间为100秒
		String result = null;
		Process p = null;
		try {
			String ip = "www.baidu.com";// ping 的地址，可以换成任何一种可靠的外网
			// Runs the system ping for three packets with a 100-second deadline. The call blocks
			// the calling thread until ping exits.
			p = Runtime.getRuntime().exec("ping -c 3 -w 100 " + ip);// ping网址3次
			// 读取ping的内容，可不加。
			InputStream input = p.getInputStream();
			BufferedReader in = new BufferedReader(new InputStreamReader(input));
			StringBuffer stringBuffer = new StringBuffer();
			String content = "";
			// Output is read to the end before waitFor so ping cannot stall on a full output pipe.
			while ((content = in.readLine()) != null) {
				stringBuffer.append(content);
			}
			System.out.println("------ping-----result content : " + stringBuffer.toString());
			// ping的状态
			int status = p.waitFor();
			// Only exit status 0 returns true. Any other status, an IOException or an
			// InterruptedException falls through to false, and the finally block destroys the
			// process on every path.
			if (status == 0) {
				result = "success";
				return true;
			} else {
				result = "failed";
			}
		} catch (IOException e) {
			result = "IOException";
		} catch (InterruptedException e) {
			result = "InterruptedException";
		} finally {
			if (p != null) {
				p.destroy();    //结束进程并关闭其输入输出流
			}
			System.out.println("------result-----result =  " + result);
		}
		return false;
	}

	//接口
	public static String getIMEI(Context context) {

		// Returns the device's ANDROID_ID setting, which loginCallBack uses as the login UID.
		String androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID
		);//设备软件ID信息

		return androidId;

	}

	protected void initAdParamsc() {
		// Unlike the reward params, no splash orientation is set here.
		String videoPosId = "YOUR_INTERSTITIAL_VIDEO_POS_ID";// 视频广告
		AdParams.Builder buildvideo = new AdParams.Builder(videoPosId);
		String backUrl = "vivobrowser://browser.vivo.com";  //  跳浏览器，设置唤醒地址
		String btnName = "testabcdteststststststtsst";    //  默认提示
		BackUrlInfo info = new BackUrlInfo(backUrl, btnName);
		buildvideo.setBackUrlInfo(info);
		videoAdParams = buildvideo.build();
	}

	private void loadVideoAd() {
		// A new instance is built per request; interstitialAdListener.onAdReady shows it once it
		// has loaded.
		vivoInterstitialAd = new UnifiedVivoInterstitialAd(this, videoAdParams, interstitialAdListener);    //实例化对象
		vivoInterstitialAd.setMediaListener(mediaListenerc);
		vivoInterstitialAd.loadVideoAd();
	}

	private void showVideoAd() {    //插屏广告vivoInterstitialAd显示
		if (vivoInterstitialAd != null) {
			vivoInterstitialAd.showVideoAd(this);
		}
	}

	//广告请求参数初始化
	protected void initAdParams() {
		String posId = "YOUR_REWARD_VIDEO_POS_ID";// 指定要展示的广告位id
		AdParams.Builder build = new AdParams.Builder(posId);
		String backUrl = "vivobrowser://browser.vivo.com";  //  跳浏览器，设置唤醒地址
		String btnName = "testabcdteststststststtsst";    //  默认提示
		BackUrlInfo info = new BackUrlInfo(backUrl, btnName);
		build.setBackUrlInfo(info);
		build.setSplashOrientation(2);
		adParams = build.build();
	}

	// 播放激励视频
	protected void rewardAdShow() {
		Log.d(TAG, "准备加载激励视频");
		// Only loads. The ad is shown from rewardVideoAdListener.onAdReady, and each call replaces
		// the previous instance.
		vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, adParams, rewardVideoAdListener);    //广告标识位实例化对象
		vivoRewardVideoAd.setMediaListener(mediaListener);
		vivoRewardVideoAd.loadAd();
	}

	/**
	 * Created during field initialisation with no Looper argument, so it runs on the main thread.
	 * Delayed messages from ad callbacks therefore reach evaluateJavascript on the WebView's
	 * thread. Message contents are ignored, and any what value triggers the call.
	 */
	public Handler handlerAdSuccess = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mWebview.evaluateJavascript("SDK.AdSuccess1();", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {

				}
			});
		}
	};
	//调用js方法的Handler
	public Handler handlerAdFail = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mWebview.evaluateJavascript("SDK.AdFail();", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
				}
			});
		}
	};
	//调用js方法的Handler
	public Handler handlerReSetFlag = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Sent together with handlerAdFail from the reward failure path, so the page both
			// learns of the failure and clears its own flag.
			mWebview.evaluateJavascript("SDK.ReSetFlag();", new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {

				}
			});
		}
	};
	/**
	 * Adds nothing to the base Handler; messages sent to it are handled with no effect.
	 */
	public Handler handlerinit = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		}
	};

	/**
	 * Set when either ad type shows, and cleared ten seconds after it closes.
	 */
	public boolean isVideo = false;    //是否正在展示视频广告
	public boolean isBanner = false;
	/**
	 * Makes sure SDK.LoginFinish is sent at most once per activity instance.
	 */
	public boolean isCallback = false;    /**回调*/
	public String loginUID = "";
	public boolean isLoadGame = false;    /**是否已进入游戏*/

	public void loginCallBack() {
		// The UID is re-read on every call, before the guards.
		loginUID = getIMEI(this);
		Log.d("qygad", loginUID);
		Log.d("qygad", "loadgame" + isLoadGame + "   loginuid = " + loginUID + "   isCallback ==" + isCallback);
		// Proceeds only if the game has started, the UID is non-empty and no login callback has
		// been sent yet. Only the empty string stops the UID check; a null UID passes it.
		if (!isLoadGame) {
			return;
		} else if ("".equals(loginUID)) {
			return;
		} else if (isCallback) {
			return;
		} else {
			// Set before the post, so a second call, for example a repeated GameStart, returns at
			// the isCallback check.
			isCallback = true;
		}


		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The UID is wrapped in double quotes inside the script, so the page receives it
				// as a string.
				mWebview.evaluateJavascript("SDK.LoginFinish(\"" + loginUID + "\");", new ValueCallback<String>() {
					@Override
					public void onReceiveValue(String value) {

					}
				});

			}
		});

	}

	public void tanchuan() {
	}

	private void login() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public void shiming(boolean shiming, boolean chengnian) {
		// Only shiming true together with chengnian false reaches the checks; every other
		// combination returns with no effect.
		if (shiming) {
			if (!chengnian) {
				Log.d("qygad", "已实名未成年");

				//初始化SharedPreferences类的实例
				SharedPreferences person = context.getSharedPreferences("person", Context.MODE_PRIVATE);
				final SharedPreferences.Editor editor = person.edit();

				SimpleDateFormat formatters = new SimpleDateFormat("dd-MM-yyyy");//规定时间格式
				String datefirst = "1111";
				// The default "1111" never equals a "dd-MM-yyyy" date, so with no saved record the
				// not-yet-triggered branch runs.
				String date = person.getString("date", datefirst);//得到是否存有记录的值
				//获取当前时间
				final Calendar cal = Calendar.getInstance();
				int hour = cal.get(Calendar.HOUR_OF_DAY);//获取当前小时数
				int minute = cal.get(Calendar.MINUTE);//获取当前分钟数
				//将时间转化为（分钟）为单位的值
				int time = hour * 60 + minute;

				//先判断是否在一天之内
				String datenow = formatters.format(cal.getTime());
				// The date is written only by the delayed runnables below, so the blocking dialog
				// appears only after a reminder has fired today.
				if (date.equals(datenow)) {//今日已触发，展示不可玩窗口
					Log.e("gzzz", "今日防沉迷触发");
					final cantplay playfin = new cantplay(context, new cantplay.authCallback() {
						@Override
						public void callback(boolean b) {
						}
					});
					playfin.show();

				} else {//今日未触发
					Log.e("gzzz", "今日防沉迷不触发");
					// Both bounds are exclusive. At 21:59, time is 1319, which falls inside the
					// range, so no dialog is shown. At 08:00 (480) or 22:00 (1320) the test fails
					// and the night dialog appears.
					if (time < 22 * 60 && time > 8 * 60) {//在早八点和晚十点之间
						System.out.println("在范围外");
					} else {//在晚十点到早八点之间
						System.out.println("在范围内");
						showTiShi(1);//展示晚十点到早八点之间的弹窗内容
					}

					//展示时间到的弹窗
					SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
					String time1 = f.format(new Date());
					// The result is compared as a string: "2" selects the 180-minute timer, and
					// any other value selects the 90-minute one.
					String sends = HolidayUtil.request(time1);//判断是否节假日
					if ("2".equals(sends)) {//节假日
						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							@Override
							public void run() {
								// The date comes from cal, captured when shiming ran, not when the
								// timer fires. A call at 23:30 with the 90-minute timer writes
								// that day's date at 01:00 the next day.
								editor.putString("date", formatters.format(cal.getTime()));
								editor.commit();
								showTiShi(3);  //显示3小时弹窗
							}
						};

						// 1000 * 60 * 180 = 10800000 ms, three hours.
						handler.postDelayed(runnable, 1000 * 60 * 180);//三小时后触发
						System.out.println("===========2节假日");

					} else {//非节假日
						System.out.println("===========非节假日");

						Handler handler = new Handler();
						Runnable runnable = new Runnable() {
							@Override
							public void run() {
								editor.putString("date", formatters.format(cal.getTime()));
								editor.commit();
								showTiShi(2);    /**<---------1h30m弹窗*/
							}
						};

						// 1000 * 60 * 90 = 5400000 ms, ninety minutes.
						handler.postDelayed(runnable, 1000 * 60 * 90);//一个半小时后触发

					}

				}
			}
		}
	}

	public void shiwan() {
		System.out.println("用户触发试玩");
		Handler handler = new Handler();
		Runnable runnable = new Runnable() {
			@Override
			public void run() {
				showTiShi(4);//试玩时间到
			}
		};

		// 3600000 ms is one hour.
		handler.postDelayed(runnable, 3600000);//试玩一小时后提示

	}

	/**
	 * 判断网络是否可用
	 *
	 * @param context 上下文
	 * @return {@code true}: 可用<br>{@code false}: 不可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		//创建一个连接管理器
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			// A missing connectivity service, no active network, or a network that is not fully
			// CONNECTED all give false.
			if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

	public void showTiShi(int tishi) {

		// Codes 1 to 4 each show one dialog; any other value shows nothing.
		switch (tishi) {
			case 1:
				//晚十点到早八点
				final fron22_8 from22to8 = new fron22_8(context, new fron22_8.authCallback() {
					@Override
					public void callback(boolean b) {

					}
				});
				from22to8.show();
				break;
			case 2:
				/**1h30m弹窗*/
				final Oneandhalf oneandhalf = new Oneandhalf(context, new Oneandhalf.authCallback() {
					@Override
					public void callback(boolean b) {

					}
				});
				oneandhalf.show();
				break;
			case 3:
				//3小时
				final Three three = new Three(context, new Three.authCallback() {
					@Override
					public void callback(boolean b) {

					}
				});
				three.show();
				break;
			case 4:
				//试玩结束
				final JustPlayFinish justPlayFinish = new JustPlayFinish(context, new JustPlayFinish.authCallback() {
					@Override
					public void callback(boolean b) {

					}
				});
				justPlayFinish.show();
				break;
		}
	}

	public void showXuzhi() {
		Log.e("gzzz", "展示需知界面");
		//展示需知窗口
		final Xuzhi xuzhi = new Xuzhi(context, new Xuzhi.authCallback() {
			@Override
			public void callback(boolean b) {

			}
		});
		xuzhi.show();
	}

	public void tishi(String string) {
		// Cannot be cancelled, and confirming ends the whole process.
		new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle("您已触发未成年防沉迷机制")
				.setMessage(string)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						System.exit(0);

					}
				})
				.show();
	}

	public void tishi1(String string) {
		new AlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle("您已触发未成年防沉迷机制")
				.setMessage(string)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Unlike tishi, confirming keeps the app running after
						// FangChenMiDialog.setCheckOnc.
						FangChenMiDialog.setCheckOnc();
						dialog.dismiss();

					}
				})
				.show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {        //点击按键
		System.out.println("-------------onKeyDown--------keyCode" + keyCode);
		if (keyCode == KeyEvent.KEYCODE_BACK) {        //返回键
			Log.d(TAG, "用户点击返回按钮");
			// The app finishes only if the user confirms in the exit dialog; cancelling leaves it
			// running.
			VivoUnionSDK.exit(activity, new VivoExitCallback() {
				@Override
				public void onExitConfirm() {
					//用户确定退出应用
					finish();
				}

				@Override
				public void onExitCancel() {
					//用户取消退出
				}
			});

		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {  //降低音量
			// Volume keys return true so the system does not also change the volume. Every other
			// key, including back, returns false.
			audio.setVoice100(audio.subVoice100());
			return true;    //已调节，不再交给系统
		}
		if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {    //升高音量
			audio.setVoice100(audio.addVoice100());
			return true;
		}
		return false;
	}

	@Override
	protected void onPause() {
		// The WebView is paused before the activity's own pause.
		mWebview.onPause();

		super.onPause();
		SDKDemoUtils.hideBottomUIMenu(this);
	}

	@Override
	protected void onResume() {
		mWebview.onResume();
		// Restarts WebView timers in case they were paused.
		mWebview.resumeTimers();

		super.onResume();
		SDKDemoUtils.hideBottomUIMenu(this);
	}

	@Override
	protected void onDestroy() {
		if (mWebview != null) {
			// Loads a blank page and clears history so the old content stops running. The view is
			// then detached from its parent before destroy, and nulling the field keeps a second
			// pass from touching it.
			mWebview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			mWebview.clearHistory();

			((ViewGroup) mWebview.getParent()).removeView(mWebview);
			mWebview.destroy();
			mWebview = null;
		}
		super.onDestroy();

		// Destroys only the float icon instance created last, after the base onDestroy has run.
		if (null != vivoFloatIconAd) {
			vivoFloatIconAd.destroy();
		}
	}

}
