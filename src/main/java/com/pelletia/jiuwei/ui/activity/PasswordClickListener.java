/*
 * Handles clicks on the login screen: only while the activity's loginEnabled flag is set, it
 * starts PasswordActivity with a title read from the activity's string resources.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 登录页打开密码页面处理
 */
class PasswordClickListener implements View.OnClickListener {

    final LoginActivity activity;

    PasswordClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While the flag is false, the click does nothing.
        if (activity.loginEnabled) {
            Intent intent = new Intent(activity.getApplicationContext(), PasswordActivity.class);
            intent.putExtra("title", activity.getString(2131099883));
            activity.startActivity(intent);
        }
    }

}
