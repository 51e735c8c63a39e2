/*
 * Click handler that opens the change-password screen through its static launch helper, passing
 * the settings activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

// 打开修改密码点击监听器
class OpenModifyPassClickListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenModifyPassClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ModifyPassActivity.launch(activity);
    }
}
