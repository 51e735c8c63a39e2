/*
 * Adds one to the number shown in the secondary text view.
 */
package com.pelletia.jiuwei.ui.activity;

// 计数器递增任务
class IncrementCounterRunnable implements Runnable {
    final BaseLiveActivity fragment;

    IncrementCounterRunnable(BaseLiveActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            int count = Integer.parseInt(fragment.secondaryTextView.getText().toString()) + 1;
            fragment.secondaryTextView.setText(count + "");
        } catch (Exception e) {
            // If the text is not an integer, e.g. empty, the view shows the chat user count
            // instead.
            fragment.secondaryTextView.setText(fragment.chatUsers.size() + "");
        }
    }
}
