/*
 * Checks the entered account on the login page and starts login only when it passes. The checks
 * depend on the account length and on the chosen country code.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.util.CommonUtils;

/**
 * 登录页登录按钮处理，校验账号后登录
 */
class ForgetClickListener implements View.OnClickListener {

    final LoginActivity activity;

    ForgetClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until the activity enables login.
        if (activity.loginEnabled) {
            // The account must be 6 to 16 characters long, both ends included, so "12345" shows an
            // error toast and "123456" goes on to the next check.
            if (!(activity.account != null && activity.account.length() >= 6 && activity.account.length() <= 16)) {
                activity.showToast(activity.getString(2131100013));
            } else {
                // For country code "84" the account must also start with zero: "0123456" logs in,
                // and "1234567" shows a second error toast.
                if ("84".equals(activity.countryCode)) {
                    if (CommonUtils.startsWithZero(activity.account)) {
                        activity.login();
                    } else {
                        activity.showToast(activity.getString(2131100014));
                    }
                } else {
                    activity.login();
                }
            }
        }
    }

}
