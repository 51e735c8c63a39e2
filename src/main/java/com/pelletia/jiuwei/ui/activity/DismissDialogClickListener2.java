/*
 * Click handler that closes the given dialog and does nothing else, matching the other plain
 * dismiss listener of the settings screen.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.view.View;

// 关闭对话框点击监听器（版本2）
class DismissDialogClickListener2 implements View.OnClickListener {
    final SettingActivity activity;
    final Dialog dialog;

    DismissDialogClickListener2(SettingActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
