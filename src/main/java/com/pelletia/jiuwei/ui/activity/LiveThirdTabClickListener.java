/*
 * Switches the live page to its third tab, index 2, when clicked.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 直播首页中的第三个页签切换
 */
class LiveThirdTabClickListener implements View.OnClickListener {

    final LiveActivity activity;

    LiveThirdTabClickListener(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTab(2);
    }

}
