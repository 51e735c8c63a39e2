/*
 * Back button handler of the settings screen that finishes the activity on click and does nothing
 * else.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

// 设置页返回按钮点击监听器
class SettingBackClickListener implements View.OnClickListener {
    final SettingActivity activity;

    SettingBackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
