/*
 * Handles the splash screen's system info request: errors, null results and non-200 statuses show
 * a server error and continue after a delay of 10; otherwise the activity may show an update
 * dialog first.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.SystemInfoResult;

import app.misc.JsonCallback;

import java.lang.reflect.Type;

import okhttp3.Call;

// 系统信息回调
class SystemInfoCallback extends JsonCallback {
    final SplashActivity activity;

    SystemInfoCallback(SplashActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        handleSystemInfo((SystemInfoResult) response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        activity.showServerError();
        activity.startNextAfterDelay(10);
    }

    // 处理系统信息
    public void handleSystemInfo(SystemInfoResult result, int id) {
        if (result == null || result.getStatus() != 200) {
            activity.showServerError();
            activity.startNextAfterDelay(10);
            return;
        }
        // When showUpdateDialog returns true, the update dialog's button makes the later
        // handleSystemInfo call; false continues at once.
        if (!activity.showUpdateDialog(result)) {
            // 版本更新
            activity.handleSystemInfo(result);
        }
    }
}
