/*
 * Forwards a Back key press to the cancel listener given by LoadingDialog, without consuming the
 * key.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class KeyCancelListener implements DialogInterface.OnKeyListener {
    final DialogInterface.OnCancelListener listener;

    KeyCancelListener(DialogInterface.OnCancelListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode,
            KeyEvent event) {
        // A repeat count of 0 ignores the repeated events from a held-down Back key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0 && listener != null) {
            listener.onCancel(dialog);
        }
        // Returning false lets the dialog handle Back itself as well, so it still cancels when it
        // is cancelable.
        return false;
    }
}
