/*
 * Opens the personal center page from the personal page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 个人中心
 */
class PersonalCenterClickListener implements View.OnClickListener {

    final MeActivity activity;

    PersonalCenterClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PersonalCenterActivity.class));
    }

}
