package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.JsBridge.a_2;
import com.pelletia.jiuwei.JsBridge.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.BallHintDialog;

class GameResultHandler implements a_2 {

	final GameWebPopup owner;
	
	GameResultHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(String data, g_2 function) {
		if (!owner.isShowing()) return;
		
		try {
			JSONObject jobject = new JSONObject(data);
			String resultCode = jobject.optString("optionid");
			String title = jobject.optString("title");
			String content = jobject.optString("content");
			
			if (owner.loadingDialog == null) {
				owner.loadingDialog = new BallHintDialog(owner.activity);
			}
			if (!owner.loadingDialog.isShowing()) {
				owner.loadingDialog.show();
			}
			owner.loadingDialog.showBall(resultCode, content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
}
