/*
 * Dismisses the owning AppActivityPopup on a click; the popup's dismiss listener then undoes the
 * window dimming.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

class AppActivityCloseListener implements View.OnClickListener {
    final AppActivityPopup popup;

    AppActivityCloseListener(AppActivityPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View view) {
        popup.dismiss();
    }
}
