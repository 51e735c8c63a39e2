/*
 * Restores the activity window to alpha 1.0 whenever the activity popup closes. This undoes the
 * 0.7 dimming from show(), whether the popup is closed by the button, an item tap or an outside
 * touch.
 */
package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class AppActivityPopupDismissListener implements PopupWindow.OnDismissListener {
    final AppActivityPopup popup;

    AppActivityPopupDismissListener(AppActivityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        popup.activity.getWindow().setAttributes(lp);
    }
}
