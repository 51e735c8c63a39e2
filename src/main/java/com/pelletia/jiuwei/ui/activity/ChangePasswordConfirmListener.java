/*
 * Confirm button of the feedback dialog: it submits the activity's feedback draft when that draft
 * has non-blank text, hides the keyboard for the given field and closes the dialog 50 ms later;
 * otherwise it shows a toast.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

// 意见反馈确认点击监听器
class ChangePasswordConfirmListener implements View.OnClickListener {
    final SettingActivity activity;
    final EditText text;
    final Dialog dialog;

    ChangePasswordConfirmListener(SettingActivity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, a whitespace-only draft counts as empty.
        if (activity.feedbackDraft.trim().length() > 0) {
            activity.submitFeedback(activity.feedbackDraft);
            activity.hideKeyboard(text);
            new Handler().postDelayed(new DismissDialogDelayedRunnable(this), 50);
        } else {
            activity.showToast(activity.getString(2131100042));
        }
    }
}
