/*
 * Sets the live activity's notice text view to the given text, first making it visible if it is
 * not; it touches a view, so it must run on the UI thread.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class ShowTextRunnable implements Runnable {

    final BaseLiveActivity activity;
    final String text;

    ShowTextRunnable(BaseLiveActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        if (this.activity.noticeTextView.getVisibility() != View.VISIBLE) {
            this.activity.noticeTextView.setVisibility(View.VISIBLE);
        }
        this.activity.noticeTextView.setText(this.text);
    }

}
