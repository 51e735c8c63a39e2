/*
 * Confirm handler for the nickname dialog. When activity.editing is true, an unchanged nickname
 * just restores the stored one, while a new one shows the loading layout and calls updateUserInfo.
 * Otherwise a string-resource toast is shown. The keyboard is hidden first, and
 * NameConfirmDismissTask closes the dialog 50 ms later.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.data.UserManager;

class NameConfirmClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;
    final EditText editText;
    final Dialog dialog;

    NameConfirmClickListener(PersonalCenterActivity activityRef, EditText editText, Dialog dialog) {
        this.activity = activityRef;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (activity.editing) {
            // The comparison is made after trimming, so " abc " equals a stored "abc" and sends no
            // request.
            if (editText.getText().toString().trim().equals(UserManager.getInstance().getUserInfo().getNickname())) {
                activity.nickname = UserManager.getInstance().getUserInfo().getNickname();
            } else {
                activity.nickname = editText.getText().toString().trim();
                activity.loadingLayout.setVisibility(View.VISIBLE);
                activity.updateUserInfo();
            }
        } else {
            activity.showToast(activity.getString(2131100160));
        }
        activity.hideKeyboard(editText);
        Handler handler = new Handler();
        handler.postDelayed(new NameConfirmDismissTask(this), 50L);
    }
}
