/*
 * Hosts the game web page in a full-width popup at the bottom of an activity and routes calls from
 * the page back to native code. The constructor builds the popup, loads the game URL for the given
 * room and registers five named bridge handlers. Each handler holds this popup and reaches its
 * activity, loadingDialog and isShowing. show dims the activity window to 0.7 alpha, and the
 * dismiss listener restores it to 1, so dimming and restoring are paired through the popup's
 * lifecycle.
 */
package com.pelletia.jiuwei.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.PopupWindow;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.JsBridge.BridgeWebView;
import com.pelletia.jiuwei.JsBridge.DefaultHandler;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.application.UserPrefs;

import app.api.ApiRequests;
import app.dialog.BallHintDialog;

public class GameWebPopup {

	/**
	 * Package-visible so the bridge handlers can launch screens and dialogs from it.
	 */
	Activity activity;
	
	private PopupWindow popupWindow;
	
	private BridgeWebView webView;
	
	private String gameUrl = "";
	
	/**
	 * Created on demand by the game result handler and reused for later results; it stays null
	 * until the first result.
	 */
	BallHintDialog loadingDialog;
	
	private String roomNo;
	
	public GameWebPopup(Activity activity, String roomNo) {
		this.activity = activity;
		this.roomNo = roomNo;
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.popwindow_game, null);
		// Focusable popup sized to the full screen width and the height of its content.
		popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(
				activity.getResources().getDrawable(2130838010));
		popupWindow.setOnDismissListener(new DimRestoreListener(this));
		
		webView = (BridgeWebView)view.findViewById(R.id.webView);
		
		// Builds the game URL from the home host plus language, room number, user id, device type
		// 0 and token; the values are read once at construction, so later preference changes need
		// a new popup.
		gameUrl = new StringBuffer().append(ApiRequests.getHomeHost() + "/Home/SportGame/AppSoprtGame")
		.append("?language=" + AppPrefs.lanType.get())
		.append("&roomno=" + roomNo)
		.append("&userid=" + UserPrefs.userId.get()).
		append("&devicetype=" + 0)
		.append("&token=" + UserPrefs.token.get())
		.toString();
		
		// 设置webview
		WebSettings setting = webView.getSettings();
		setting.setDefaultTextEncodingName("utf-8");
		// Disables caching so each load fetches the page afresh.
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		// Bridge messages with no matching registered name go to this default handler.
		webView.setDefaultHandler(new DefaultHandler());

		WebChromeClient chromeClient = new WebChromeClient();
		webView.setWebChromeClient(chromeClient);
				
		webView.loadUrl(gameUrl);
		
		// These names must match the names the page uses when it calls native code.
		webView.registerHandler("showToast", new ShowToastHandler(this));
		webView.registerHandler("currencyExchange", new CurrencyExchangeHandler(this));
		webView.registerHandler("gameResult", new GameResultHandler(this));
		webView.registerHandler("onClose", new CloseHandler(this));
		webView.registerHandler("showCaption", new ShowCaptionHandler(this));
	}
	
	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Handlers check this so that calls arriving after dismissal are ignored; it is false if the
	 * popup was never built.
	 */
	final boolean isShowing() {
		return popupWindow != null && popupWindow.isShowing();
	}
	
	/**
	 * Dims the activity to 70% opacity, then shows the popup at the bottom of the anchor's window;
	 * the matching restore happens in the dismiss listener.
	 */
	public void show(View anchor) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		activity.getWindow().setAttributes(lp);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}
	
	/**
	 * Reloads the current page in place; exceptions from the web view are logged rather than
	 * thrown.
	 */
	public void reload() {
		try {
			if (popupWindow != null && webView != null)  {
				webView.reload();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
