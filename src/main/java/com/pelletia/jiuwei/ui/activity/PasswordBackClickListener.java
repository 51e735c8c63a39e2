/*
 * Finishes PasswordActivity when its back control is clicked.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class PasswordBackClickListener implements View.OnClickListener {

    final PasswordActivity passwordActivity;

    PasswordBackClickListener(PasswordActivity activity) {
        passwordActivity = activity;
    }

    @Override
    public void onClick(View v) {
        passwordActivity.finish();
    }
}
