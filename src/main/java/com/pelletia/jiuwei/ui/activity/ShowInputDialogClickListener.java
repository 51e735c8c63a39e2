/*
 * Click handler that builds a new BirthdayPicker on every click and shows its date picker against
 * activity.phoneText, so no picker is reused between clicks.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.util.BirthdayPicker;

class ShowInputDialogClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;

    ShowInputDialogClickListener(PersonalCenterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        new BirthdayPicker(activity, "").showDatePickerDialog(activity.phoneText);
    }
}
