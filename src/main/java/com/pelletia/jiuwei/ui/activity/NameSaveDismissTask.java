/*
 * Runnable posted by NameSaveClickListener that dismisses the listener's dialog once the 50 ms
 * delay elapses.
 */
package com.pelletia.jiuwei.ui.activity;

class NameSaveDismissTask implements Runnable {
    final NameSaveClickListener clickListener;

    NameSaveDismissTask(NameSaveClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.dialog.dismiss();
    }
}
