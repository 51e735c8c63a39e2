/*
 * Click handler that forwards to PersonalCenterActivity.showGenderDialog, so the dialog's setup
 * lives in the activity rather than here.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class GenderDialogClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    GenderDialogClickListener(PersonalCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.showGenderDialog();
    }
}
