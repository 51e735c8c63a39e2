/*
 * Handles the input dialog's confirm button. A non-blank reason is trimmed, stored on the report
 * option and reported through the callback, then the field is cleared and the dialog closes. A
 * blank reason shows a toast and keeps the dialog open.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;

import com.pelletia.jiuwei.R;

import app.common.ToastUtil;

class InputSubmitListener implements View.OnClickListener {
    final InputOtherDialog owner;

    InputSubmitListener(InputOtherDialog d) {
        this.owner = d;
    }

    @Override
    public void onClick(View v) {
        // Text is trimmed before the check, so input made only of spaces counts as empty.
        if (!TextUtils.isEmpty(owner.inputField.getEditableText().toString().trim())) {
            // Without a callback the option is left unchanged, but the field is still cleared and
            // the dialog still closes.
            if (owner.callback != null) {
                owner.illegalOption.setValue(owner.inputField.getEditableText().toString().trim());
                owner.callback.onOptionSelected(owner.illegalOption, owner.row, owner.column);
            }
            // Clears the field so the next time this dialog is shown it starts empty.
            owner.inputField.setText("");
            owner.dismiss();
        } else {
            ToastUtil.show(owner.context.getString(R.string.inputFieldCannotEmpty));
        }
    }
}
