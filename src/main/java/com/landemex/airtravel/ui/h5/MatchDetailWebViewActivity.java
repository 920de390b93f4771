/*
 * Shows a web page set up from the launching Intent and lets the user share its link from the
 * navigation bar's right button. The page loads by GET or POST and shows the indicator for a
 * non-empty url. A per-page Timer hides the indicator through msgHandler when progress is still
 * under 100 after five seconds; onPageFinished hides it sooner. tel: links go to the system, and
 * http and https links load in this WebView. Back moves through WebView history while goback is
 * true, otherwise it closes the screen, first opening MainActivity when App.isRunning() returns 0.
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
import com.landemex.airtravel.common.utils.ShareUtil;
import com.landemex.airtravel.common.view.TopNavView;
import com.landemex.airtravel.ui.MainActivity;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.util.EncodingUtils;

@SuppressLint("SetJavaScriptEnabled")
public class MatchDetailWebViewActivity extends BaseActivity {

	private RelativeLayout mainLayout = null;
	private WebView webView = null;
	/**
	 * Set once from the Intent and read by onRightClick, so the shared link stays the first url
	 * even after the WebView moves to other pages.
	 */
	private String url;
	/**
	 * Created on the activity's thread, so hideLoading from a timeout message runs on the UI
	 * thread.
	 */
	private MsgHandler msgHandler = new MsgHandler();
	/**
	 * Holds only the Timer of the latest page start; earlier ones are cancelled when it is
	 * replaced.
	 */
	private Timer timer;
	/**
	 * 5 * 1000 = 5000 ms before a page's first progress check.
	 */
	private long timeout = 5 * 1000; // 超时5s
	/**
	 * imageUrl and brief come from the Intent and are used only by the share board; title also
	 * becomes the nav title.
	 */
	private String imageUrl;
	private String from;
	private String title;
	private String brief;
	private boolean goback = true; // WebView的返回键是否生效，生效的话就是在当前的webview跳转

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_detail_webview_layout);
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
		title = intent.getStringExtra("title");
		topNavView.setTitleText(title);
		url = intent.getStringExtra("url");
		brief = intent.getStringExtra("brief");
		imageUrl = intent.getStringExtra("imageUrl");

		// No indicator is shown for a null or empty url, though the load below still runs.
		if (!TextUtils.isEmpty(url)) {
			showLoading("");
		}
		String type = intent.getStringExtra("type");
		String params = intent.getStringExtra("params");
		from = intent.getStringExtra("from");
		goback = intent.getBooleanExtra("goback", true);
		// A null type or "get" in any letter case uses GET; any other type value posts params.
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
									// After the delay, progress under 100 hides the indicator
									// through msgHandler and stops this page's Timer.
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
				// The first check comes 5000 ms after the start and later ones every 1000 ms; at
				// progress 100 a check does nothing, and the Timer lives on until it is cancelled.
				timer.schedule(timeTask, timeout, 1000);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// 隐藏进度显示
				hideLoading();
				// Cancels the Timer that is current now, which belongs to the page that started
				// last.
				if (timer != null) {
					timer.cancel();
				}
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view,
					String url) {
				// Every url is consumed by returning true: tel: is handed to the system with
				// ACTION_VIEW, http and https are loaded again in this WebView, and any other
				// scheme is ignored.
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
			// Only when App.isRunning() returns 0 is MainActivity opened before this screen
			// finishes.
			if (App.isRunning() == 0) {
				goActivity(MainActivity.class, null, null);
			}
			this.finish();
		}
		// Runs after either branch, so a pending indicator is hidden in both cases.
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
		// Stops the current page's checks so none are scheduled after destroy.
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean backHandled = false;
		// Same back logic as onBackPressed, minus hideLoading; returning true consumes the key,
		// and other keys go to the superclass.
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
			// Only what == 1, sent by a page Timer on timeout, hides the indicator.
			if (msg.what == 1) {
				hideLoading();
			}
		}
	}

	/**
	 * url must be non-null here, since contains is called on it; title, brief and imageUrl are
	 * passed exactly as read from the Intent.
	 */
	@Override
	public void onRightClick() {
		// The shared link is url with outSign=1 added to its query, e.g. ".../detail" becomes
		// ".../detail?outSign=1" and ".../detail?id=3" becomes ".../detail?id=3&outSign=1".
		ShareUtil.openShareBoard(this, title, brief, url + (url.contains("?") ? "&" : "?") + "outSign=1", imageUrl);
	}
}
