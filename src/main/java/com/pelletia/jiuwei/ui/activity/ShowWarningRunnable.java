/*
 * Shows the forbidden warning string in a message dialog over the live activity;
 * ChatMessageCallback posts it for type 8, action 3 events about other users.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.R;

import app.dialog.DialogHelper;

class ShowWarningRunnable implements Runnable {

    final ChatMessageCallback callback;

    ShowWarningRunnable(ChatMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        DialogHelper.showMessage(this.callback.activity, this.callback.activity.getString(R.string.warning_forbidden));
    }

}
