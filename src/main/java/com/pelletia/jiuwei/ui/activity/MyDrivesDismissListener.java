/*
 * Click handler that dismisses the given dialog on the drivers screen while leaving
 * MyDrivesActivity itself open.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

class MyDrivesDismissListener implements View.OnClickListener {
    final MyDrivesActivity activity;
    final Dialog dialog;

    MyDrivesDismissListener(MyDrivesActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
