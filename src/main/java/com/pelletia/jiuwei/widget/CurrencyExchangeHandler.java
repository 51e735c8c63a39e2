/*
 * Bridge handler that, when the page asks, opens the exchange screen from the popup's activity, so
 * the result comes back to that activity under the exchange request code.
 */
package com.pelletia.jiuwei.widget;

import android.content.Intent;

import com.pelletia.jiuwei.JsBridge.BridgeHandler;
import com.pelletia.jiuwei.JsBridge.CallBackFunction;
import com.pelletia.jiuwei.ui.activity.MyXiuDouActivity;

class CurrencyExchangeHandler implements BridgeHandler {

	final GameWebPopup owner;
	
	CurrencyExchangeHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		// Requests that arrive after the popup is dismissed are dropped, so no screen opens over a
		// closed game.
		if (!owner.isShowing()) return;
		owner.activity.startActivityForResult(new Intent(owner.activity, MyXiuDouActivity.class), MyXiuDouActivity.REQUEST_CODE_EXCHANGE);
	}
}
