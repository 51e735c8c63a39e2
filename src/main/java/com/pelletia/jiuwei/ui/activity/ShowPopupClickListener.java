/*
 * Click handler that creates a PhotoPickerPopup on the first click and stores it in
 * activity.loadingDialog for reuse. Each click then shows the popup, passing the clicked view and
 * 0.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.pelletia.jiuwei.widget.PhotoPickerPopup;

class ShowPopupClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    ShowPopupClickListener(PersonalCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        if (activity.loadingDialog == null) {
            activity.loadingDialog = new PhotoPickerPopup(activity);
        }
        activity.loadingDialog.show(v, 0);
    }
}
