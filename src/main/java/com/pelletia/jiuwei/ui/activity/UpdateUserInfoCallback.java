/*
 * Handles the UserInfoResult of a PersonalCenterActivity profile update, hiding the loading layout
 * on every path. Status 200 writes the activity's nickname, authStatus and phoneNumber into
 * UserManager and calls bindSessionInfo. Any other status reverts activity.nickname to the stored
 * value. Status 400001 then opens WelcomeLoginActivity and finishes all activities, while other
 * failures show a tip dialog with the server's message.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import app.data.UserManager;
import app.misc.JsonCallback;

import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.UserInfoResult;

import java.lang.reflect.Type;

import okhttp3.Call;

class UpdateUserInfoCallback extends JsonCallback {
    final PersonalCenterActivity activity;

    UpdateUserInfoCallback(PersonalCenterActivity activityRef, Type type) {
        super(type);
        this.activity = activityRef;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleUserInfo((UserInfoResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.showNetworkError();
    }

    public void handleUserInfo(UserInfoResult userInfoResult, int id) {
        if (userInfoResult == null) {
            activity.loadingLayout.setVisibility(View.GONE);
            activity.showNetworkError();
            return;
        }
        int status = userInfoResult.getStatus();
        String message = userInfoResult.getMessage();

        activity.loadingLayout.setVisibility(View.GONE);
        if (status == 200) {
            UserManager.getInstance().updateProfile(activity.nickname, activity.authStatus, activity.phoneNumber);
            activity.bindSessionInfo();
        } else {
            // Reverting keeps the activity's nickname in step with UserManager, so a rejected
            // change does not remain in the activity.
            activity.nickname = UserManager.getInstance().getUserInfo().getNickname();

            if (status == 400001) {
                activity.startActivity(new Intent(activity.getApplicationContext(), WelcomeLoginActivity.class));
                MyApplication.getInstance().finishAllActivities();
            } else {
                activity.showTipDialog(0, userInfoResult.getMessage());
            }
        }
    }
}
