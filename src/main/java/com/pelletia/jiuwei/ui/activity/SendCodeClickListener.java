/*
 * Send-code handler that calls sendCode only when codeSent is true, which PhoneNumberWatcher sets
 * for a phone of 6 to 16 characters. Otherwise it shows a string-resource toast.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class SendCodeClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    SendCodeClickListener(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        if (activity.codeSent) {
            activity.sendCode();
        } else {
            activity.showToast(activity.getString(2131100013));
        }
    }
}
