/*
 * Copies the server paths from a system info result into app preferences: the push, RTMP, Node.js,
 * avatar and host API paths.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.bean.SystemInfoResult;

// 保存系统配置任务
class SaveSystemConfigRunnable implements Runnable {
    final SplashActivity activity;
    final SystemInfoResult result;

    SaveSystemConfigRunnable(SplashActivity activity, SystemInfoResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void run() {
        // The result itself must be non-null when the task runs; a result without a config changes
        // no stored path.
        if (result.getConfig() != null) {
            AppPrefs.pushPath.set(result.getConfig().getPushPath());
            AppPrefs.rtmpPath.set(result.getConfig().getRtmpPath());
            AppPrefs.nodejsPath.set(result.getConfig().getNodejsPath());
            AppPrefs.avatarPath.set(result.getConfig().getAvatarPath());
            AppPrefs.hostApiPath.set(result.getConfig().getHostApiPath());
        }
    }
}
