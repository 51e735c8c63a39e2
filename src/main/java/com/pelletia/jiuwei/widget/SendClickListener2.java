/*
 * On each serial click, increments the owner's page and sends the selected gift with that new page
 * value.
 */
package com.pelletia.jiuwei.widget;

class SendClickListener2 implements SerialClickCallback {

	final GiftPopupWindow owner;
	
	SendClickListener2(GiftPopupWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSerialClick() {
		
		owner.page ++;
		owner.sendGift(owner.selectedGift, owner.page);
	}

}
