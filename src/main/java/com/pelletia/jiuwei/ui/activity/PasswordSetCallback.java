/*
 * JSON callback for a RegisterActivity request that returns a UserInfoResult. Any non-null result,
 * whatever its status, shows its message as a toast when present, sets phoneValid and hides the
 * loading layout. A transport failure only shows the network error and leaves phoneValid and the
 * loading layout unchanged.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.misc.JsonCallback;

import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class PasswordSetCallback extends JsonCallback {
    final RegisterActivity activity;

    PasswordSetCallback(RegisterActivity activityRef, Type type) {
        super(type);
        this.activity = activityRef;
    }

    @Override
    public void onResponse(Object response, int id) {
        handlePasswordResult((UserInfoResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showNetworkError();
    }

    public void handlePasswordResult(UserInfoResult userInfoResult, int id) {
        if (userInfoResult != null) {
            if (userInfoResult.getMessage() != null) {
                activity.showToast("" + userInfoResult.getMessage());
            }
            activity.phoneValid = true;
            activity.loadingLayout.setVisibility(View.GONE);
        }
    }
}
