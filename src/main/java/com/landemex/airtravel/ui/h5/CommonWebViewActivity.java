/*
 * Shows a web page whose title, url, request type, POST params and back behaviour come from the
 * launching Intent. The loading indicator appears for a non-empty url, and each page start arms
 * its own Timer, whose task hides the indicator through msgHandler if progress is still under 100
 * after five seconds; onPageFinished hides it at once and cancels the current Timer. http and
 * https links stay in this WebView and tel: links go to the system. Back walks WebView history
 * while goback is true, otherwise it closes the screen.
 */
package com.landemex.airtravel.ui.h5;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.landemex.airtravel.R;
import com.landemex.airtravel.common.App;
import com.landemex.airtravel.common.base.BaseActivity;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.ui.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.util.EncodingUtils;

@SuppressLint("SetJavaScriptEnabled")
public class CommonWebViewActivity extends BaseActivity {

	private RelativeLayout mainLayout = null;
	private WebView webView = null;
	/**
	 * Built with the no-argument constructor on the activity's thread, so the timeout messages are
	 * handled on the UI thread.
	 */
	private MsgHandler msgHandler = new MsgHandler();
	/**
	 * Timer of the page that started last; onPageStarted replaces it, and onPageFinished and
	 * onDestroy cancel it.
	 */
	private Timer timer;
	/**
	 * Milliseconds before the first progress check: 5 * 1000 = 5000.
	 */
	private long timeout = 5 * 1000; // 超时5s
	private String from;
	private boolean goback = true; // WebView的返回键是否生效，生效的话就是在当前的webview跳转

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_webview_layout);
		webView = findViewById(R.id.common_webview_layout_content);
		mainLayout = findViewById(R.id.web_view_common_layout);

		TopNavView topNavView = initNav();

		// 获取到WebSettings对象
		// 设置是否支持缩放
		webView.getSettings().setSupportZoom(true);
		// 不使用缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// 支持JavaScript
		webView.getSettings().setJavaScriptEnabled(true);
		// 默认编码
		webView.getSettings().setDefaultTextEncodingName("UTF-8");

		Intent intent = getIntent();
		String title = intent.getStringExtra("title");
		topNavView.setTitleText(title);
		String url = intent.getStringExtra("url");

		// A null or empty url shows no indicator, yet the load below still runs.
		if (!TextUtils.isEmpty(url)) {
			showLoading("");
		}
		String type = intent.getStringExtra("type");
		String params = intent.getStringExtra("params");
		from = intent.getStringExtra("from");
		goback = intent.getBooleanExtra("goback", true);
		// A missing type or "get" in any letter case loads by GET; any other value, such as
		// "post", sends params by POST.
		if (null == type || "get".equalsIgnoreCase(type)) {
			webView.loadUrl(url);
		} else {
			// Post
			webView.postUrl(url, EncodingUtils.getBytes(params, "BASE64"));
		}
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView currWebView, String url,
					Bitmap favicon) {
				super.onPageStarted(currWebView, url, favicon);
				final WebView webView = currWebView;
				// Each page start stops the Timer of the page before and makes its own, which its
				// task stops; pages opened through shouldOverrideUrlLoading start too.
				if (timer != null) {
					timer.cancel();
				}
				final Timer pageTimer = new Timer();
				timer = pageTimer;
				TimerTask timeTask = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {// UI线程
							@Override
							public void run() {
								try {
									// Progress still below 100 when the check runs counts as a
									// timeout. The loading indicator is hidden and this page's
									// Timer is stopped.
									if (webView.getProgress() < 100) {
										Message msg = new Message();
										msg.what = 1;
										msgHandler.sendMessage(msg);
										pageTimer.cancel();
										pageTimer.purge();
									}
								} catch (Exception e) {
									pageTimer.cancel();
									pageTimer.purge();
									Log.e("CommonWebView", "" + e);
								}
							}
						});
					}
				};
				// The first check runs 5000 ms after the start, then one runs every 1000 ms;
				// checks that find progress at 100 do nothing, and the Timer keeps running until
				// something cancels it.
				timer.schedule(timeTask, timeout, 1000);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 隐藏进度显示
				hideLoading();
				if (timer != null) {
					timer.cancel();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				// Returning true for every url means the WebView never loads it on its own: tel:
				// goes to the system as ACTION_VIEW, http and https are reloaded here, and other
				// schemes are dropped.
				if (url.startsWith("tel:")) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					startActivity(intent);
				} else if (url.startsWith("http:") || url.startsWith("https:")) {
					view.loadUrl(url);
				}
				return true;
			}
		});
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack() && goback) {
			webView.goBack();
		} else {
			// MainActivity is started before finishing only when App.isRunning() returns 0.
			if (App.isRunning() == 0) {
				goActivity(MainActivity.class, null, null);
			}
			this.finish();
		}
		// Runs on both paths, so the indicator is hidden whether the WebView went back or the
		// screen is closing.
		hideLoading();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mainLayout = null;
		webView = null;
		msgHandler = null;
		// Cancelling stops the further scheduled checks of the current page.
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean backHandled = false;
		// A back key-down repeats the onBackPressed logic without hideLoading and returns true to
		// consume it; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			if (webView.canGoBack() && goback) {
				webView.goBack();
			} else {
				if (App.isRunning() == 0) {
					goActivity(MainActivity.class, null, null);
				}
				this.finish();
			}
			backHandled = true;
		} else {
			backHandled = super.onKeyDown(keyCode, event);
		}

		return backHandled;
	}

	class MsgHandler extends Handler {
		public MsgHandler() {
		}

		public MsgHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what == 1 is the timeout signal sent by a page Timer task; other values are ignored.
			if (msg.what == 1) {
				hideLoading();
			}
		}
	}
}
