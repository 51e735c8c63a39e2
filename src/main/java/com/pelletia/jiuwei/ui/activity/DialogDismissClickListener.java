/*
 * Dismisses the dialog the listener was built with when the button is clicked; the activity it
 * holds is not used in onClick.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * dialog解散事件
 */
class DialogDismissClickListener implements View.OnClickListener {

    final MeActivity activity;
    final Dialog dialog;

    DialogDismissClickListener(MeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
