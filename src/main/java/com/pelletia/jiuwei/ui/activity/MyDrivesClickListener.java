/*
 * Opens the my drives page from the personal page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的驾驶座
 */
class MyDrivesClickListener implements View.OnClickListener {

    final MeActivity activity;

    MyDrivesClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyDrivesActivity.class));
    }

}
