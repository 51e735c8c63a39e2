/*
 * Wraps a dialog button listener so the dialog is dismissed after the wrapped listener runs.
 */
package app.dialog;

import android.content.DialogInterface;

final class DismissOnClickListener implements DialogInterface.OnClickListener {
    final DialogInterface.OnClickListener listener;

    DismissOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // When no listener is wrapped, the click does nothing at all, and the dialog is not
        // dismissed either.
        if (this.listener != null) {
            this.listener.onClick(dialog, which);
            dialog.dismiss();
        }
    }
}
