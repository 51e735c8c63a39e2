/*
 * Click handler that starts downloading the APK from the download URL of the app version it was
 * built with, through the splash activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.pelletia.jiuwei.bean.SystemInfoResult.AppVersion;

// 应用版本点击监听器
class AppVersionClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final AppVersion version;

    AppVersionClickListener(SplashActivity activity, AppVersion version) {
        this.activity = activity;
        this.version = version;
    }

    @Override
    public void onClick(View v) {
        activity.downloadApk(version.getDownloadUrl());
    }
}
