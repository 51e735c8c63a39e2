/*
 * Dismiss listener for the game popup that sets the activity window alpha back to fully opaque,
 * undoing the 0.7 dim applied by show.
 */
package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class DimRestoreListener implements PopupWindow.OnDismissListener {

	final GameWebPopup owner;
	
	DimRestoreListener(GameWebPopup owner) {
		this.owner = owner;
	}
	
	@Override
	public void onDismiss() {
		WindowManager.LayoutParams lp = owner.activity.getWindow().getAttributes();
		lp.alpha = 1f;
		owner.activity.getWindow().setAttributes(lp);  
	}
};
