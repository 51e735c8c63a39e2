/*
 * Closes the login page when its back button is clicked, using the activity's normal finish.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 登录页返回按钮处理
 */
class BackClickListener implements View.OnClickListener {

    final LoginActivity activity;

    BackClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
