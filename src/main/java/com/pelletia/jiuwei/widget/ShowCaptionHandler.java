/*
 * Bridge handler that reads a title and a url from the page's JSON and opens them in a separate
 * web view screen launched from the popup's activity.
 */
package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.JsBridge.BridgeHandler;
import com.pelletia.jiuwei.JsBridge.CallBackFunction;
import com.pelletia.jiuwei.ui.activity.WebViewJSActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ShowCaptionHandler implements BridgeHandler {

	final GameWebPopup owner;
	
	ShowCaptionHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		// Runs whether or not the popup is showing; missing keys become empty strings through
		// optString, while malformed JSON is only logged and nothing opens.
		try {
			JSONObject jobject = new JSONObject(data);
			String title = jobject.optString("title");
			String url = jobject.optString("url");
			
			WebViewJSActivity.launch(owner.activity, url, title);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
