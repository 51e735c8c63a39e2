/*
 * Handles a button in a mall prompt dialog. The action code given when the listener is built picks
 * what happens before the dialog closes.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

/**
 * 商城提示对话框按钮处理
 */
class MallDialogClickListener implements View.OnClickListener {

    final MallDetailActivity activity;
    final int action;
    final Dialog dialog;

    MallDialogClickListener(MallDetailActivity activity, int action, Dialog dialog) {
        this.activity = activity;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Codes 1 and 15 close the mall page, code 7 opens the charge page, and any other code
        // only closes the dialog.
        switch (action) {
            case 1:
                activity.finish();
                break;
            case 7:
                ChargeActivity.start(activity);
                break;
            case 15:
                activity.finish();
                break;
            default:
                break;
        }
        // The dialog is dismissed after every action, including unknown codes.
        dialog.dismiss();
    }

}
