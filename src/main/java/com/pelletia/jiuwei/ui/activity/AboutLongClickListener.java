/*
 * Handles a long press on an AboutActivity view: in debug configuration it opens the activity's
 * environment dialog, otherwise it toasts the channel and version code joined as "channel #
 * versionCode".
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

import app.common.ToastUtil;
import app.core.AppConfig;
import app.core.DeviceInfo;

class AboutLongClickListener implements View.OnLongClickListener {

    final AboutActivity activity;

    AboutLongClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View arg0) {
        if (AppConfig.getInstance().isDebug()) {
            this.activity.showEnvDialog();
        } else {
            String message = AppConfig.getInstance().getChannel() + " # " + DeviceInfo.getInstance().versionCode;
            ToastUtil.show(message);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }

}
