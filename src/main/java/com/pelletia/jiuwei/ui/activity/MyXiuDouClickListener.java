/*
 * Opens the virtual coin page from the personal page.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的虚拟币
 */
class MyXiuDouClickListener implements View.OnClickListener {

    final MeActivity activity;

    MyXiuDouClickListener(MeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, MyXiuDouActivity.class));
    }

}
