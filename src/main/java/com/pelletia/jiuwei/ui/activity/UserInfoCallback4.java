/*
 * Loads user info for the settings screen: Gson parses the raw body into UserInfoResult, a
 * non-null result goes to onUpdateResult, and a null result or an error hides the loading layout.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.UserInfoResult;

import app.misc.JsonCallback;

import java.lang.reflect.Type;

import okhttp3.Call;

// 用户信息回调
class UserInfoCallback4 extends JsonCallback {
    final SettingActivity activity;

    UserInfoCallback4(SettingActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    /**
     * Overrides the base parsing, so the body always maps to UserInfoResult whatever type was
     * passed in.
     */
    @Override
    public Object parseResult(String response) {
        return parseUserInfo(response);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleUserInfo((UserInfoResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showNetworkError();
        activity.loadingLayout.setVisibility(View.GONE);
    }

    // 处理用户信息
    public void handleUserInfo(UserInfoResult result, int id) {
        if (result == null) {
            activity.loadingLayout.setVisibility(View.GONE);
        } else {
            activity.onUpdateResult(result);
        }
    }

    // 解析用户信息
    public UserInfoResult parseUserInfo(String response) {
        // Gson returns null for an empty body, and the null branch of handleUserInfo then handles
        // it.
        return new Gson().fromJson(response, UserInfoResult.class);
    }
}
