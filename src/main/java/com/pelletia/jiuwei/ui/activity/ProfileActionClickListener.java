/*
 * Click handler that only calls PersonalCenterActivity.showNicknameDialog, leaving the dialog's
 * construction to the activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ProfileActionClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    ProfileActionClickListener(PersonalCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.showNicknameDialog();
    }
}
