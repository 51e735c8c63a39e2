/*
 * Handles the JSON reply to a PasswordActivity request: loadingLayout is hidden on both success
 * and error, and a non-null result is passed on to the activity's handleResult.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 用户信息回调
 */
class UserInfoResponseCallback extends JsonCallback {

    final PasswordActivity passwordActivity;

    UserInfoResponseCallback(PasswordActivity activity, Type entityClass) {
        super(entityClass);
        passwordActivity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        UserInfoResult object = (UserInfoResult) response;
        handleResult(object, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        passwordActivity.loadingLayout.setVisibility(View.GONE);
        passwordActivity.showNetworkError();
    }

    public void handleResult(UserInfoResult result, int id) {
        // The loading layout is hidden before the null check, so a null result still clears it.
        passwordActivity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            passwordActivity.handleResult(result);
        }
    }
}
