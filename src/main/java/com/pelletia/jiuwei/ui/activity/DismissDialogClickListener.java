/*
 * Click handler whose only action is dismissing the Dialog handed to its constructor. It behaves
 * the same as CancelDialogClickListener.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;
    final Dialog dialog;

    DismissDialogClickListener(PersonalCenterActivity activityRef, Dialog dialog) {
        this.activity = activityRef;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
