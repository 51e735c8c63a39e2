/*
 * Opens the settings page from the personal page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 设置
 */
class SettingClickListener implements View.OnClickListener {

    final MeActivity activity;

    SettingClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

}
