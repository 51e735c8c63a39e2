/*
 * Button handler for the update dialog: with finishOnClick set it closes the splash activity,
 * otherwise it resumes startup by passing the stored system info to handleSystemInfo.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import com.pelletia.jiuwei.bean.SystemInfoResult;

// 版本更新对话框点击监听器
class UpdateDialogClickListener implements View.OnClickListener {
    final SplashActivity activity;
    final SystemInfoResult result;
    final boolean finishOnClick;

    UpdateDialogClickListener(SplashActivity activity, boolean finishOnClick, SystemInfoResult result) {
        this.activity = activity;
        this.finishOnClick = finishOnClick;
        this.result = result;
    }

    @Override
    public void onClick(View v) {
        if (finishOnClick) {
            activity.finish();
        } else {
            activity.handleSystemInfo(result);
        }
    }
}
