/*
 * Bridge handler that takes a game result from the page as JSON and shows it in the popup's ball
 * hint dialog, passing the optionid field as the result code along with the content text.
 */
package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.JsBridge.BridgeHandler;
import com.pelletia.jiuwei.JsBridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

import app.dialog.BallHintDialog;

class GameResultHandler implements BridgeHandler {

	final GameWebPopup owner;
	
	GameResultHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		// Results that arrive after the popup is dismissed are ignored.
		if (!owner.isShowing()) return;
		
		try {
			// Missing keys become empty strings through optString, while malformed JSON is only
			// logged and no dialog appears.
			JSONObject jobject = new JSONObject(data);
			String resultCode = jobject.optString("optionid");
			String title = jobject.optString("title");
			String content = jobject.optString("content");
			
			// The dialog is created on the first result and kept on the popup, so later results
			// reuse the same dialog instead of stacking new ones.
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
