/*
 * Handles the personal page's user-info reply. Depending on the status, it either sends the user
 * back to the welcome login page or fills the page with the returned data.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;

import com.pelletia.jiuwei.application.MyApplication;
import app.misc.UserInfoCallback;
import com.pelletia.jiuwei.bean.UserInfoResult;

/**
 * 我的页面获取用户信息接口回调
 */
class MeUserInfoCallback extends UserInfoCallback {

    final MeActivity activity;

    MeUserInfoCallback(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleUserInfo((UserInfoResult) response, id);
    }

    public void handleUserInfo(UserInfoResult result, int id) {
        if (result != null) {
            int status = result.getStatus();
            // For status 400001 the welcome login page is started first, and then every open
            // activity is finished through the application.
            if (status == 400001) {
                activity.startActivity(new Intent(activity, WelcomeLoginActivity.class));
                MyApplication.getInstance().finishAllActivities();
            } else if (result.getDatalist() != null) {
                activity.showUserInfo(result.getDatalist());
            }
        }
    }

}
