/*
 * Stores the index the user picks in a dialog into the activity's selectedEnv field, replacing any
 * earlier pick; the dialog is not dismissed here.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.DialogInterface;

/**
 * 记录对话框中选中的选项
 */
class AboutDialogClickListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;

    AboutDialogClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedEnv = which;
    }
}
