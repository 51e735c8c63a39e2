/*
 * Resets the activity window alpha to 1.0 whenever the photo picker popup closes, undoing the 0.7
 * dimming set by show().
 */
package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PhotoPopupDismissListener implements PopupWindow.OnDismissListener {
    final PhotoPickerPopup popup;

    PhotoPopupDismissListener(PhotoPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        popup.activity.getWindow().setAttributes(lp);
    }
}
