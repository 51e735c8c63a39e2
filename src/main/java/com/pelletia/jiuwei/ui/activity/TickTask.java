/*
 * Timer task that posts message 1 to the activity's uiHandler on each run, so the animation work
 * is handled on the handler's thread.
 */
package com.pelletia.jiuwei.ui.activity;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final BaseLiveActivity chatActivity;

    TickTask(BaseLiveActivity baseLiveActivity) {
        this.chatActivity = baseLiveActivity;
    }

    @Override
    public void run() {
        // Locks on periscopeLayout, so that layout must be non-null when the task runs.
        synchronized (this.chatActivity.periscopeLayout) {
            this.chatActivity.uiHandler.sendEmptyMessage(1);
        }
    }
}
