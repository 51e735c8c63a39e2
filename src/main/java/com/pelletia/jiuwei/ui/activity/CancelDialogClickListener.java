/*
 * Click handler that closes the Dialog passed to its constructor and does nothing else, so the
 * caller must pass the exact dialog to close.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;
    final Dialog dialog;

    CancelDialogClickListener(PersonalCenterActivity activityRef, Dialog dialog) {
        this.activity = activityRef;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
