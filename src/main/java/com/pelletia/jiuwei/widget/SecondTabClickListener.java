/*
 * Click listener that switches the gift popup to its second tab, updating both the tab state and
 * the pager page.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

class SecondTabClickListener implements View.OnClickListener {

	final GiftPopupWindow owner;
	
	SecondTabClickListener(GiftPopupWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectTab(1);
		owner.viewPager.setCurrentItem(1);
	}
}
