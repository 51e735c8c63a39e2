/*
 * Switches the live page to its first tab, index 0, when clicked.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 直播首页中的第一个页签切换
 */
class LiveFirstTabClickListener implements View.OnClickListener {

    final LiveActivity activity;

    LiveFirstTabClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(0);
    }

}
