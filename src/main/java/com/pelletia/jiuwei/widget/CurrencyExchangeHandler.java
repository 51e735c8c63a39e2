package com.pelletia.jiuwei.widget;

import android.content.Intent;

import com.pelletia.jiuwei.JsBridge.a_2;
import com.pelletia.jiuwei.JsBridge.g_2;
import com.pelletia.jiuwei.ui.activity.MyXiuDouActivity;

class CurrencyExchangeHandler implements a_2 {

	final GameWebPopup owner;
	
	CurrencyExchangeHandler(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void a(String data, g_2 function) {
		if (!owner.isShowing()) return;
		owner.activity.startActivityForResult(new Intent(owner.activity, MyXiuDouActivity.class), 3000);
	}
}
