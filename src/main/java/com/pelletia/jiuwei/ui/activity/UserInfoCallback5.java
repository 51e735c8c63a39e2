/*
 * Handles the user-info response after a login. It hides the loading layout, then acts on the
 * result. A null result or a request error shows a network error, any status other than 200 goes
 * to onLoginFailure, and status 200 goes to onLoginSuccess.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.pelletia.jiuwei.bean.UserInfoResult;

import app.misc.UserInfoCallback;

import okhttp3.Call;

class UserInfoCallback5 extends UserInfoCallback {
    final WelcomeLoginActivity activity;

    UserInfoCallback5(WelcomeLoginActivity welcomeLoginActivity) {
        this.activity = welcomeLoginActivity;
    }

    @Override
    public void onResponse(Object object, int i) {
        handleUserInfo((UserInfoResult) object, i);
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        // On a request error the message is shown first and the loader is hidden afterwards.
        this.activity.showNetworkError();
        this.activity.loadingLayout.setVisibility(View.GONE);
    }

    public void handleUserInfo(UserInfoResult userInfoResult, int i) {
        this.activity.loadingLayout.setVisibility(View.GONE);
        if (userInfoResult == null) {
            this.activity.showNetworkError();
        } else if (userInfoResult.getStatus() != 200) {
            this.activity.onLoginFailure(userInfoResult);
        } else {
            this.activity.onLoginSuccess(userInfoResult);
        }
    }
}
