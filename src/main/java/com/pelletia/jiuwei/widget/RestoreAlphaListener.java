/*
 * Dismiss listener for the item popup that sets the activity window alpha back to fully opaque
 * after show dimmed it to 0.7.
 */
package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class RestoreAlphaListener implements PopupWindow.OnDismissListener {

	final ItemPopupWindow owner;
	
	RestoreAlphaListener(ItemPopupWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = owner.activity.getWindow().getAttributes();
		lp.alpha = 1f;
		owner.activity.getWindow().setAttributes(lp);  
	}
};
