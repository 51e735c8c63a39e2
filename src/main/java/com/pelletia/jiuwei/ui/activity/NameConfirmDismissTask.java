/*
 * Delayed task that closes the dialog held by its NameConfirmClickListener, posted after the
 * keyboard is hidden.
 */
package com.pelletia.jiuwei.ui.activity;

class NameConfirmDismissTask implements Runnable {
    final NameConfirmClickListener clickListener;

    NameConfirmDismissTask(NameConfirmClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.dialog.dismiss();
    }
}
