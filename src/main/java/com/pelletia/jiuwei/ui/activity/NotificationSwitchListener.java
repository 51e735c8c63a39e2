/*
 * Switch handler that saves the checked state to the noticeTelrorioOpen preference and then syncs
 * the tag manager's tags with that same on or off state.
 */
package com.pelletia.jiuwei.ui.activity;

import android.widget.CompoundButton;

import com.pelletia.jiuwei.application.AppPrefs;

import app.data.TelrorioTagManager;

// 通知设置开关监听器
class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    NotificationSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.noticeTelrorioOpen.set(isChecked);
        TelrorioTagManager.getInstance().syncTags(isChecked);
    }
}
