/*
 * Keeps activity.editing true only while this PersonalCenterActivity input is 6 to 20 characters
 * long; NameConfirmClickListener checks this flag. Text that grows past 20 characters shows a
 * string-resource toast and loses the character just typed.
 */
package com.pelletia.jiuwei.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class PasswordLengthWatcher implements TextWatcher {
    final PersonalCenterActivity activity;
    final EditText editText;

    PasswordLengthWatcher(PersonalCenterActivity activityRef, EditText editText) {
        this.activity = activityRef;
        this.editText = editText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.toString().length() >= 6 && editable.toString().length() <= 20) {
            activity.editing = true;
        } else {
            activity.editing = false;
        }

        int editStart = editText.getSelectionStart();
        int editEnd = editText.getSelectionEnd();
        // The selection is read before deleting. With the cursor at 21 after typing, delete(20,
        // 21) removes that character and brings the length back to 20.
        boolean over = editable.length() > 20;
        if (over) {
            activity.showToast(activity.getString(2131100037));
            // Drop the character just typed past the limit
            editable.delete(editStart - 1, editEnd);
            editText.setTextKeepState(editable);
        }
    }
}
