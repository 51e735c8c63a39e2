/*
 * Adds one message to the live activity's list, dropping the oldest entry when the list is long,
 * refreshes the adapter and scrolls down only when the user is already near the end.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.SendMessageObject;

class AppendMessageRunnable implements Runnable {

    final BaseLiveActivity activity;
    final SendMessageObject sendObject;

    AppendMessageRunnable(BaseLiveActivity activity, SendMessageObject sendObject) {
        this.activity = activity;
        this.sendObject = sendObject;
    }

    @Override
    public void run() {
        // The list settles at 101 entries: at size 101 the head is dropped and the new message
        // brings it back to 101.
        if (activity.pendingMessages.size() > 100) {
            activity.pendingMessages.remove(0);
        }
        activity.pendingMessages.add(sendObject);
        if (activity.messageAdapter != null) {
            activity.messageAdapter.notifyDataSetChanged();
        }
        int lastVisible = activity.listView.getLastVisiblePosition();
        // Example: with 50 messages after the add, scrolling happens only when the last visible
        // position is 48 or 49.
        if (lastVisible > activity.pendingMessages.size() - 3) {
            activity.listView.smoothScrollToPosition(activity.listView.getBottom());
        }
    }
}
