/*
 * Shows one web page in a JavaScript-enabled WebView with a title and a close button. onCreate
 * reads title, url and uaFlag from the intent, binds the views, and loads the page only when the
 * user is logged in, otherwise showing the login hint. The page can call the activity through a
 * bridge registered under the name android, and shareContent opens the share sheet with the fixed
 * share texts. Back walks the WebView history before closing, and the WebView is paused, resumed
 * and destroyed with the activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.ApiRequests;
import app.common.LoginChecker;
import app.util.CommonUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.pelletia.jiuwei.R;

public class WebViewJSActivity extends BaseActivity {
	public static final int REQUEST_CODE = 110;
	private static int initialCount = 1;
	private String title = "";
	String url = "";
	private String uaFlag = "0";
	private String shareUrl = "http://www.streamhub.example";
	private String shareTitle = "StreamHub";
	private String shareText = "StreamHub";
	String imageUrl;
	private TextView titleView;
	WebView webView;
	private ImageView closeButton;
	private RelativeLayout loginHintLayout;
	RelativeLayout loadingView;
	boolean loaded;
	String loginToken;
	String loginState;
	String telrorioUserId;
	String shareType;
	String successCallback;
	String failCallback;

	private int retryCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview_js);
		// Extras must be read before initViews, which sets the title from them, and views must
		// exist before checkLoginState shows the hint or loads the page.
		readIntentExtras();
		initViews();
		checkLoginState();
		bindListeners();
	}

	private void bindListeners() {
		closeButton.setOnClickListener(new CloseClickListener(this));
	}

	private void checkLoginState() {
		if (LoginChecker.isLoggedIn()) {
			loginHintLayout.setVisibility(View.INVISIBLE);
			loadPage();
		} else {
			loginHintLayout.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void loadPage() {
		WebSettings webSettings = webView.getSettings();
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setJavaScriptEnabled(true);
		// The bridge is added before loadUrl, so scripts on the first loaded page can already
		// reach window.android.
		webView.addJavascriptInterface(new WebViewJsBridge(this, this), "android");
		webView.loadUrl(url);
		webView.setWebChromeClient(new WebChromeClient());
		WebViewJSActivityClient clientObject = new WebViewJSActivityClient(this);
		webView.setWebViewClient(clientObject);
		
		
	}

	private void readIntentExtras() {
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		// launch puts no uaFlag, so a screen started that way gets null here.
		uaFlag = getIntent().getStringExtra("uaFlag");
	}

	private void initViews() {
		closeButton = (ImageView) findViewById(R.id.close_button);
		titleView = (TextView) findViewById(R.id.title_textview);
		webView = (WebView) findViewById(R.id.details_webview);
		loginHintLayout = (RelativeLayout) findViewById(R.id.login_hint_layout);
		loadingView = (RelativeLayout) findViewById(R.id.loading_layout);
		titleView.setText(title);
	}

	private void resetState() {
	}

	private void releaseResources() {
	}

	void shareContent() {
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(shareTitle);
		oks.setTitleUrl(shareUrl);
		oks.setText(shareText + " " + shareUrl);
		// The image url is resolved against the API server host before it is shared.
		oks.setImageUrl(CommonUtils.resolveUrl(ApiRequests.getServerHost(), imageUrl));
		oks.setSite(getString(R.string.app_name));
		oks.setCallback(new ShareCallbackListener(this));
		oks.setSilent(true);
		oks.show(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back first steps through page history and closes the activity only when none is
			// left; either way the key is consumed.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			handled = true;
			break;
		}
		if (!handled) {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	/**
	 * Starts the screen for a url and title; the caller's context is used to start it.
	 */
	public static void launch(Context context,String url,String title) {
		Intent intent = new Intent(context, WebViewJSActivity.class);
		intent.putExtra("title", title);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // Check if webview exists
	    if (webView != null) {
	        // The WebView pauses and resumes with the activity so its page work stops while in the
	        // background.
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
	        // Check if webview exists
	        if (webView != null) {
	            // destroy releases the WebView's internal resources, and the field is cleared so
	            // the null checks skip it afterwards.
	            webView.destroy();
	            webView = null;
	        }
	    }
}
