/*
 * Handles the JSON reply for PasswordActivity: any status other than 200 with a non-null message
 * is shown as a toast, and a network failure shows the activity's network error.
 */
package com.pelletia.jiuwei.ui.activity;

import app.misc.JsonCallback;
import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * 密码回调错误
 */
class PasswordErrorCallback extends JsonCallback {

    final PasswordActivity passwordActivity;

    PasswordErrorCallback(PasswordActivity activity, Type entityClass) {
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
        passwordActivity.showNetworkError();
    }

    public void handleResult(UserInfoResult result, int id) {
        // A null result, status 200, or a null message all do nothing.
        if (result != null) {
            if (result.getStatus() != 200) {
                if (result.getMessage() != null) {
                    passwordActivity.showToast("" + result.getMessage());
                }
            }
        }
    }
}
