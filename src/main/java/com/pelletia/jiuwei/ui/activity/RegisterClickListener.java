/*
 * Opens the register page from the login page once login is enabled.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录页注册按钮处理
 */
class RegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks made before the activity enables login are ignored.
        if (activity.loginEnabled) {
            activity.startActivity(new Intent(activity.getApplicationContext(), RegisterActivity.class));
        }
    }

}
