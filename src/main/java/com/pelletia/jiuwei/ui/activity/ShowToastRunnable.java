/*
 * Shows the forbid tip string in a message dialog over the live activity; ChatMessageCallback
 * posts it for type 8, action 2 events about other users.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.R;

import app.dialog.DialogHelper;

class ShowToastRunnable implements Runnable {

    final ChatMessageCallback callback;

    ShowToastRunnable(ChatMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(this.callback.activity, this.callback.activity.getString(R.string.dialog_tip_forbid));
    }

}
