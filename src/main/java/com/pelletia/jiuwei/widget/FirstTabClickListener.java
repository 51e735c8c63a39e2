package com.pelletia.jiuwei.widget;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

	final GiftPanel owner;
	
	FirstTabClickListener(GiftPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectTab(0);
		owner.viewPager.setCurrentItem(0);
	}
}
