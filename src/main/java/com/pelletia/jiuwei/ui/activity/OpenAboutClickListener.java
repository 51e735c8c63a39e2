/*
 * Opens the about screen on click, starting it from the application context; the settings screen
 * is not finished.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

// 打开关于页面点击监听器
class OpenAboutClickListener implements View.OnClickListener {
    final SettingActivity activity;

    OpenAboutClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.getApplicationContext(), AboutActivity.class);
        activity.startActivity(intent);
    }
}
