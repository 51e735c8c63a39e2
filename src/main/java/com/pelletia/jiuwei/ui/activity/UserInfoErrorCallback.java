/*
 * Handles the login reply by hiding the loading view and then reporting a network error, a server
 * error or a successful login.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.misc.UserInfoCallback;
import com.pelletia.jiuwei.bean.UserInfoResult;

import okhttp3.Call;

/**
 * 登录接口回调
 */
class UserInfoErrorCallback extends UserInfoCallback {

    final LoginActivity activity;

    UserInfoErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleUserInfo((UserInfoResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // On failure the error is shown first and then the loading view is hidden, so the page is
        // usable again.
        activity.showNetworkError();
        activity.loadingLayout.setVisibility(View.GONE);
    }

    public void handleUserInfo(UserInfoResult result, int id) {
        // The loading view is hidden first, before every outcome.
        activity.loadingLayout.setVisibility(View.GONE);
        if (result == null) {
            activity.showNetworkError();
        } else {
            int status = result.getStatus();
            // Any status other than 200 goes to showError with the full result; only 200 calls
            // onLoginSuccess.
            if (status != 200) {
                activity.showError(result);
            } else {
                activity.onLoginSuccess(result);
            }
        }
    }

}
