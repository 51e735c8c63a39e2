/*
 * Dialog action listener for the live room that reacts only to action -2, closing the user card
 * popup when it exists and its input is showing; it ignores every other action.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.DialogActionListener;

// 直播间对话框监听器
class LiveRoomDialogListener implements DialogActionListener {
    final UserLiveRoomActivity activity;

    LiveRoomDialogListener(UserLiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(int action) {
        switch (action) {
            case -2:
            if (activity.userCardPopup != null && activity.userCardPopup.isInputShowing()) {
                activity.userCardPopup.dismiss();
            }
            break;
            default:
            break;
        }
    }
}
