/*
 * Handles the enter-live-room request: a network error shows a server error and closes the room,
 * while a parsed result is routed by status to loading the room info, the login screen or a toast.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;

import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.EnterLiveRoomResult;

import app.misc.JsonCallback;
import app.common.ToastUtil;

import java.lang.reflect.Type;

import okhttp3.Call;

// 进入直播间回调
class EnterLiveRoomCallback extends JsonCallback {
    final UserLiveRoomActivity activity;

    EnterLiveRoomCallback(UserLiveRoomActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleEnterRoom((EnterLiveRoomResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showServerError();
        activity.finish();
    }

    // 处理进入直播间
    public void handleEnterRoom(EnterLiveRoomResult result, int id) {
        // A null result only shows a toast, and the room stays open without room info.
        if (result == null) {
            ToastUtil.show(2131099874);
        } else if (result.getStatus() == 200) {
            activity.onRoomInfoLoaded(result);
        } else if (result.getStatus() == 400001) {
            // 跳转到登录页
            Intent intent = new Intent(activity.getApplicationContext(), WelcomeLoginActivity.class);
            // Status 400001 opens the login screen and then asks the application to finish its
            // activities.
            activity.startActivity(intent);
            MyApplication.getInstance().finishAllActivities();
        } else {
            // Any other status shows the server's message text.
            ToastUtil.show(result.getMessage());
        }
    }
}
