/*
 * Click handler that opens the feedback dialog through the settings activity's showFeedbackDialog.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

// 打开修改昵称对话框点击监听器
class SettingRefreshClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingRefreshClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showFeedbackDialog();
    }
}
