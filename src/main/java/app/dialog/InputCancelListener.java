/*
 * Click handler for the input dialog's cancel button. It only dismisses the dialog and leaves the
 * typed text and the callback as they are.
 */
package app.dialog;

import android.view.View;

class InputCancelListener implements View.OnClickListener {
    final InputOtherDialog owner;

    InputCancelListener(InputOtherDialog d) {
        this.owner = d;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
