/*
 * Closes the given dialog and then finishes PasswordActivity, in that order, so the dialog is
 * dismissed before its activity goes away.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissAndFinishListener implements View.OnClickListener {

    final PasswordActivity passwordActivity;
    final Dialog dialog;

    DismissAndFinishListener(PasswordActivity activity, Dialog dialog) {
        passwordActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        passwordActivity.finish();
    }
}
