package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.widget.AppActivityPopupListener;

class ChatRefreshListener implements AppActivityPopupListener {

    final BannerHostActivity activity;

    ChatRefreshListener(BannerHostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected() {
        this.activity.onStartPlay();
    }
}
