/*
 * Chooses where the splash screen goes after the user info request: status 200 opens the main
 * screen after splashDelay, while a null result, another status or a network error each call
 * startNextAfterDelay with 10.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.UserInfoResult;

import app.misc.UserInfoCallback;

import okhttp3.Call;

// 用户信息回调（启动页）
class SplashUserInfoCallback extends UserInfoCallback {
    final SplashActivity activity;

    SplashUserInfoCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleUserInfo((UserInfoResult) response, id);
    }

    // 处理用户信息
    public void handleUserInfo(UserInfoResult result, int id) {
        // Each failure path returns early, so the main screen starts only on success.
        if (result == null) {
            activity.startNextAfterDelay(10);
            return;
        }
        if (result.getStatus() != 200) {
            activity.startNextAfterDelay(10);
            return;
        }
        activity.startMainAfterDelay(activity.splashDelay);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.startNextAfterDelay(10);
    }
}
