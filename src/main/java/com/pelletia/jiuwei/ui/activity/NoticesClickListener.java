/*
 * Opens the notices page from the personal page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 消息通知
 */
class NoticesClickListener implements View.OnClickListener {

    final MeActivity activity;

    NoticesClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, NoticesActivity.class));
    }

}
