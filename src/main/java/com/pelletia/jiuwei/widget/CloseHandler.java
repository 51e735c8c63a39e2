/*
 * Bridge handler that closes the owning game popup when the page calls it; the incoming data and
 * callback are ignored.
 */
package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.JsBridge.BridgeHandler;
import com.pelletia.jiuwei.JsBridge.CallBackFunction;

class CloseHandler implements BridgeHandler {

	final GameWebPopup owner;
	
	CloseHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void handler(String data, CallBackFunction function) {
		owner.dismiss();
	}
}
