package com.pelletia.jiuwei.widget;

import android.content.Context;

import com.pelletia.jiuwei.JsBridge.a_2;
import com.pelletia.jiuwei.JsBridge.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.DialogHelper;

class ShowToastHandler implements a_2 {

	final GameWebPopup owner;
	
	ShowToastHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(String data, g_2 function) {
		if (!owner.isShowing()) return;
		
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
