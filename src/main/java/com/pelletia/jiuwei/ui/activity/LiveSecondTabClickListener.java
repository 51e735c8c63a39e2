/*
 * Switches the live page to its second tab, index 1, when clicked.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 直播首页中的第二个页签切换
 */
class LiveSecondTabClickListener implements View.OnClickListener {

    final LiveActivity activity;

    LiveSecondTabClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(1);
    }

}
