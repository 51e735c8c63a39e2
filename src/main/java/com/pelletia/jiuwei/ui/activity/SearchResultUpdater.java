/*
 * Refreshes the chat user strip: an existing adapter is told its data changed, otherwise a new one
 * is built on chatUsers and attached to the horizontal list.
 */
package com.pelletia.jiuwei.ui.activity;

import app.adapter.ChatUserAdapter;

// 刷新用户列表适配器任务
class SearchResultUpdater implements Runnable {
    final BaseLiveActivity fragment;

    SearchResultUpdater(BaseLiveActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.userListAdapter != null) {
            fragment.userListAdapter.notifyDataSetChanged();
        } else {
            fragment.userListAdapter = new ChatUserAdapter(fragment, fragment.chatUsers);
            fragment.horizontalList.setAdapter(fragment.userListAdapter);
        }
    }
}
