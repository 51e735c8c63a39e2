/*
 * Seeds the live activity's message list with one placeholder entry built from "-1" and "0",
 * refreshes the adapter if one is set, then calls onSocketReady.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.SendMessageObject;

class AddEmptyMessageRunnable implements Runnable {

    final BaseLiveActivity activity;

    AddEmptyMessageRunnable(BaseLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The size check makes the runnable do nothing once any message exists, so onSocketReady
        // runs only while the list is empty.
        if (activity.pendingMessages.size() == 0) {
            SendMessageObject emptyObject = SendMessageObject.create("-1", "0");
            activity.pendingMessages.add(emptyObject);
            if (activity.messageAdapter != null) {
                activity.messageAdapter.notifyDataSetChanged();
            }
            activity.onSocketReady();
        }
    }

}
