/*
 * Switch handler for system messages: it stores the checked state in the noticeOpen preference and
 * passes it to the push settings manager to turn them on or off.
 */
package com.pelletia.jiuwei.ui.activity;

import android.widget.CompoundButton;

import com.pelletia.jiuwei.application.AppPrefs;

import util.PushSettingManager;

// 系统消息开关监听器
class PrivacySwitchListener implements CompoundButton.OnCheckedChangeListener {
    final SettingActivity activity;

    PrivacySwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppPrefs.noticeOpen.set(isChecked);
        PushSettingManager.getInstance().setSystemMessageEnabled(isChecked);
    }
}
