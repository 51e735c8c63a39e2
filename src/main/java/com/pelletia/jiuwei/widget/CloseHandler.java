package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.JsBridge.a_2;
import com.pelletia.jiuwei.JsBridge.g_2;

class CloseHandler implements a_2 {

	final GameWebPopup owner;
	
	CloseHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(String data, g_2 function) {
		owner.dismiss();
	}
}
