/*
 * Callback for the room's user panel. Plain completion creates the report popup if needed and
 * loads the report reasons, while the flagged completion passes the follow state to the activity.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.widget.ReportPopup;

import app.dialog.StateCallback;

class PanelCallback implements StateCallback {
    final BaseLiveActivity chatActivity;

    PanelCallback(BaseLiveActivity baseLiveActivity) {
        this.chatActivity = baseLiveActivity;
    }

    @Override
    public void onComplete() {
        // The popup is built once and reused. Its listener is attached only when it is created,
        // before any reasons are loaded.
        if (this.chatActivity.floatWindow == null) {
            this.chatActivity.floatWindow = new ReportPopup(this.chatActivity);
            this.chatActivity.floatWindow.setListener(new OptionSelectListener(this));
        }
        BaseLiveActivity.loadIllegalOptions(this.chatActivity);
    }

    @Override
    public void onCompleteWithFlag(boolean z) {
        this.chatActivity.onFollowChanged(z);
    }
}
