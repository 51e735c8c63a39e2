package com.pelletia.jiuwei.widget;

class SendClickListener2 implements SerialClickCallback {

	final GiftPanel owner;
	
	SendClickListener2(GiftPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onSerialClick() {
		
		owner.page ++;
		owner.sendGift(owner.selectedGift, owner.page);
	}

}
