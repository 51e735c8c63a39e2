/*
 * Click listener that switches the gift popup to its first tab, updating both the tab state and
 * the pager page.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

class FirstTabClickListener implements View.OnClickListener {

	final GiftPopupWindow owner;
	
	FirstTabClickListener(GiftPopupWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.selectTab(0);
		owner.viewPager.setCurrentItem(0);
	}
}
