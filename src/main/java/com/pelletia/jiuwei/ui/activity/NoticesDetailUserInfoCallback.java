/*
 * Receives the user-info reply for NoticesDetailActivity, parsed by JsonCallback into the given
 * Type. Success and failure both hide the loading layout, a non-null result goes to handleResult,
 * and a failed request also shows the network toast.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class NoticesDetailUserInfoCallback extends JsonCallback {
    final NoticesDetailActivity activity;

    NoticesDetailUserInfoCallback(NoticesDetailActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object result, int id) {
        handleUserInfo((UserInfoResult) result, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        this.activity.showNetworkError();
        this.activity.loadingLayout.setVisibility(View.GONE);
    }

    public void handleUserInfo(UserInfoResult result, int id) {
        // Hidden before the null check, so a null result still clears the loading layout.
        this.activity.loadingLayout.setVisibility(View.GONE);
        if (result != null) {
            this.activity.handleResult(result);
        }
    }
}
