/*
 * Task posted after a feedback submit; when it runs, it dismisses the dialog held by the
 * confirming listener.
 */
package com.pelletia.jiuwei.ui.activity;

// 延迟关闭对话框任务
class DismissDialogDelayedRunnable implements Runnable {
    final ChangePasswordConfirmListener listener;

    DismissDialogDelayedRunnable(ChangePasswordConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.dismiss();
    }
}
