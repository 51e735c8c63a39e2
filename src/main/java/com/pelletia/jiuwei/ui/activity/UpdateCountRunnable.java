/*
 * Shows a new count in the primary text view and stores the same value as the user's earnmoney
 * string. A count of 150, for example, becomes "150" in both places.
 */
package com.pelletia.jiuwei.ui.activity;

class UpdateCountRunnable implements Runnable {
    final int count;

    final BaseLiveActivity chatActivity;

    UpdateCountRunnable(BaseLiveActivity baseLiveActivity, int i) {
        this.chatActivity = baseLiveActivity;
        this.count = i;
    }

    @Override
    public void run() {
        BaseLiveActivity baseLiveActivity = this.chatActivity;
        baseLiveActivity.primaryTextView.setText("" + this.count);
        this.chatActivity.userInfo.setEarnmoney("" + this.count);
    }
}
