/*
 * Shows a web page whose title and address come from the Intent, with JavaScript on and text
 * decoded as UTF-8. onCreate reads the extras and binds the views. It loads the page only when
 * LoginChecker reports being online, otherwise showing the offline layout, and then installs the
 * back button and WebViewActivityClient. Lifecycle calls are forwarded to the WebView, and the
 * back key walks the page history before closing.
 */
package com.pelletia.jiuwei.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.LoginChecker;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.myview.MyWebView;

@SuppressLint("NewApi")
public class WebViewActivity extends BaseActivity {
	private TextView titleView;
	private ImageView backButton;
	private MyWebView webView;
	RelativeLayout rootLayout;
	private String title, url;
	private RelativeLayout offlineLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		// readIntent must run before bindViews, which puts the title on screen.
		readIntent();
		bindViews();
		loadIfOnline();
		setListeners();
	}
	private void readIntent() {
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		// getStringExtra returns null when uaFlag is absent, replacing the field's default of "0".
		userAgentFlag = getIntent().getStringExtra("uaFlag");
	}
	private void bindViews() {
		backButton = (ImageView) findViewById(R.id.backButton);
		titleView = (TextView) findViewById(R.id.titleText);
		webView = (MyWebView) findViewById(R.id.webview);
		rootLayout = (RelativeLayout) findViewById(R.id.root);
		offlineLayout = (RelativeLayout) findViewById(R.id.offlineLayout);
		// 设置标题
		titleView.setText(title);
	}
	private void loadIfOnline() {
		// Connectivity is checked only once, here in onCreate.
		if (LoginChecker.isOnline()) {
			offlineLayout.setVisibility(View.GONE);
			loadWebPage();
		} else {
			offlineLayout.setVisibility(View.VISIBLE);
		}
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void loadWebPage() {
		webView.getSettings().setDefaultTextEncodingName("utf-8");
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(url);
	}
	private void setListeners() {
		backButton.setOnClickListener(new WebViewBackClickListener(this));
		webView.setWebViewClient(new WebViewActivityClient(this));
	}
	public static void start(Context context, String title, String url, String userAgentFlag) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		intent.putExtra("uaFlag", userAgentFlag);
		context.startActivity(intent);
	}
	
	// 同步一下cookie
	public static void syncCookie(Context context, String url, String cookie) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		if (cookie != null) {
			// Each semicolon-separated part is set on its own after trimming, so "a=1; b=2"
			// becomes "a=1" and "b=2". A null cookie only turns on acceptance and syncs.
			for (String part : cookie.split(";")) {
				cookieManager.setCookie(url, part.trim());
			}
		}
		CookieSyncManager.getInstance().sync();
	}
	String userAgentFlag = "0";
	@Override
	public void onResume() {
		super.onResume();
		if (webView != null) {
			webView.onResume();
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		if (webView != null) {
			webView.onPause();
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (webView != null) {
			webView.destroy();
			// Set to null so that onResume and onPause skip a destroyed view.
			webView = null;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// Back steps through page history first and closes only when there is none; either way
			// the key is consumed.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
