/*
 * Dialog button handler that saves nothing itself. It hides the soft keyboard for the dialog's
 * EditText, then posts NameSaveDismissTask so the dialog closes 50 ms after the keyboard-hide
 * call.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

class NameSaveClickListener implements View.OnClickListener {
    final PersonalCenterActivity activity;
    final EditText editText;
    final Dialog dialog;

    NameSaveClickListener(PersonalCenterActivity activityRef, EditText editText, Dialog dialog) {
        this.activity = activityRef;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard(editText);
        Handler handler = new Handler();
        handler.postDelayed(new NameSaveDismissTask(this), 50L);
    }
}
