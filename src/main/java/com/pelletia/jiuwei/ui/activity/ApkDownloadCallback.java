/*
 * Relays APK download events to the splash screen: a finished file goes to the activity's
 * installer, a failure shows a message dialog, and each progress tick becomes a whole percentage
 * for the activity.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.core.http.okhttp.callback.FileCallBack;

import app.dialog.DialogHelper;

import java.io.File;

import okhttp3.Call;

// APK下载回调
class ApkDownloadCallback extends FileCallBack {
    final SplashActivity activity;

    ApkDownloadCallback(SplashActivity activity, String destDir, String fileName) {
        super(destDir, fileName);
        this.activity = activity;
    }

    @Override
    public void onResponse(File response, int id) {
        handleApkFile((File) response, id);
    }

    public void handleApkFile(File file, int id) {
        activity.installApk(file);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        DialogHelper.showMessage(activity, activity.getString(2131100306));
    }

    @Override
    public void inProgress(float progress, long total, int id) {
        int percent;
        // With no usable total (0 or less), the activity's apkSize is the divisor instead; e.g.
        // progress 512 of total 2048 gives 25.
        if (total > 0L) {
            percent = (int) (progress * 100.0F / total);
        } else {
            percent = (int) (progress * 100.0F / activity.apkSize);
        }
        activity.updateProgress(percent);
        super.inProgress(progress, total, id);
    }
}
