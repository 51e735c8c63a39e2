package com.pelletia.jiuwei.widget;

import android.view.View;

import com.pelletia.jiuwei.bean.GiftBean;

/**
 * Send button of the gift panel: sends one of the selected gift, then offers the combo button
 * for repeats.
 */
class ChatSendRunnable implements View.OnClickListener {

	final GiftPopupWindow owner;

	ChatSendRunnable(GiftPopupWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		GiftBean gift = owner.getSelectedGift();
		owner.sendGiftOnce(gift);
		if (gift != null) {
			owner.comboButton.start2();
		}
	}
}
