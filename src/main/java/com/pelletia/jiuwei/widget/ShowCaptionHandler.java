package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.JsBridge.a_2;
import com.pelletia.jiuwei.JsBridge.g_2;
import com.pelletia.jiuwei.ui.activity.WebViewJSActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ShowCaptionHandler implements a_2 {

	final GameWebPopup owner;
	
	ShowCaptionHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(String data, g_2 function) {
		try {
			JSONObject jobject = new JSONObject(data);
			String title = jobject.optString("title");
			String url = jobject.optString("url");
			
			WebViewJSActivity.start(owner.activity, url, title);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
