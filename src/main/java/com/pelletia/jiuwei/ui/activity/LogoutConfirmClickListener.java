/*
 * Confirms logout: it logs the user out, clears the tag manager's tags, opens the login screen and
 * then has the application finish its activities, in that order.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import com.pelletia.jiuwei.application.MyApplication;

import app.data.TelrorioTagManager;
import app.data.UserManager;

// 确认退出登录点击监听器
class LogoutConfirmClickListener implements View.OnClickListener {
    final SettingActivity activity;

    LogoutConfirmClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UserManager.getInstance().logout();
        TelrorioTagManager.getInstance().clearTags();
        Intent intent = new Intent(activity.getApplicationContext(), WelcomeLoginActivity.class);
        activity.startActivity(intent);
        // Finishing comes after startActivity, so the login screen has already been requested when
        // the other screens close.
        MyApplication.getInstance().finishAllActivities();
    }
}
