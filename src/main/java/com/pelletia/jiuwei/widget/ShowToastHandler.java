/*
 * Bridge handler that shows a message dialog with the title and content sent by the page, but only
 * while the popup is showing.
 */
package com.pelletia.jiuwei.widget;

import android.content.Context;

import com.pelletia.jiuwei.JsBridge.BridgeHandler;
import com.pelletia.jiuwei.JsBridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.DialogHelper;

class ShowToastHandler implements BridgeHandler {

	final GameWebPopup owner;
	
	ShowToastHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		if (!owner.isShowing()) return;
		
		// The defaults stay empty if parsing fails, so malformed JSON still shows a dialog, with a
		// blank title and content.
		String title = "";
		String content = "";
		try {
			JSONObject jobject = new JSONObject(data);
			title = jobject.optString("title");
			content = jobject.optString("content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		DialogHelper.showMessageWithButton((Context) owner.activity, title, content);
		
	}
}
