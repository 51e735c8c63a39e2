/*
 * Calls LoadingDialog.dismissNow. dismissSafely posts this runnable to the main handler when it is
 * called off the main thread.
 */
package app.dialog;

final class DismissRunnable implements Runnable {
    @Override
    public void run() {
        LoadingDialog.dismissNow();
    }
}
