/*
 * Opens the personal center page from the personal page's entry view.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 进入个人中心
 */
class PersonalCenterEntryClickListener implements View.OnClickListener {

    final MeActivity activity;

    PersonalCenterEntryClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PersonalCenterActivity.class));
    }

}
