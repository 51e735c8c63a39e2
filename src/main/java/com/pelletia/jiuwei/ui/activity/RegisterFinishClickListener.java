/*
 * Click handler that closes RegisterActivity with finish, returning to the previous screen on the
 * back stack.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class RegisterFinishClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterFinishClickListener(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
