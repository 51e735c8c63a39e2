/*
 * Switches the main page's tab host to the tab that matches the checked bottom radio button.
 */
package com.pelletia.jiuwei.ui.activity;

import android.widget.RadioGroup;

import com.pelletia.jiuwei.R;

/**
 * 主页底部tab切换处理
 */
class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    TabCheckedChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each radio button id maps to one tag ("live", "news", "find" or "me"), and the tab host
        // must know these tags for the switch to take effect. Any other id leaves the current tab
        // unchanged.
        switch (checkedId) {
            case R.id.rb_tab_live:
                activity.tabHost.setCurrentTabByTag("live");
                break;
            case R.id.rb_tab_news:
                activity.tabHost.setCurrentTabByTag("news");
                break;
            case R.id.rb_tab_find:
                activity.tabHost.setCurrentTabByTag("find");
                break;
            case R.id.rb_tab_me:
                activity.tabHost.setCurrentTabByTag("me");
                break;
            default:
                break;
        }

    }

}
