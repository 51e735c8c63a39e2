/*
 * Popup listener that restarts playback on the live activity by calling onStartPlay whenever an
 * item is selected.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.widget.AppActivityPopupListener;

class ChatRefreshListener implements AppActivityPopupListener {

    final BaseLiveActivity activity;

    ChatRefreshListener(BaseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected() {
        this.activity.onStartPlay();
    }
}
