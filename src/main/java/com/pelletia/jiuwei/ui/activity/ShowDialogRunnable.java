/*
 * Shows a non-cancelable message dialog on the main thread whose OK button, through
 * DialogFinishListener, finishes the live activity, so confirming is the only way out.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.R;

import app.dialog.DialogHelper;

class ShowDialogRunnable implements Runnable {

    final ChatMessageCallback callback;
    final String text;

    ShowDialogRunnable(ChatMessageCallback callback, String text) {
        this.callback = callback;
        this.text = text;
    }

    @Override
    public void run() {
        DialogHelper.showMessageWithCancelable(this.callback.activity, false, this.text,
                this.callback.activity.getString(R.string.ok), new DialogFinishListener(this));

    }

}
