/*
 * Applies the host chosen in the environment dialog, then saves system info and shows a fixed
 * toast asking the user to restart.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.DialogInterface;

import app.core.AppConfig;
import app.data.SystemInfoManager;
import com.pelletia.jiuwei.application.AppPrefs;
import app.common.ToastUtil;

class EnvSwitchDialogListener implements DialogInterface.OnClickListener {
    final AboutActivity activity;
    final String[] items;

    EnvSwitchDialogListener(AboutActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog's which argument is ignored in favour of the activity's selectedEnv; for an
        // entry "a-b-c", split gives b, the text between the first and second hyphens.
        AppPrefs.testHost.set(this.items[this.activity.selectedEnv].split("-")[1]);
        AppConfig.getInstance().applyHostMode(AppPrefs.testHost.get());
        SystemInfoManager.getInstance().save();
        ToastUtil.show("切换测试环境成功，请退出app后重新打开！");
    }
}
