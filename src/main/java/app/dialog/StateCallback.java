/*
 * Completion callback with a plain variant and a variant carrying a boolean flag.
 */
package app.dialog;

public interface StateCallback {
    public void onComplete();
    public void onCompleteWithFlag(boolean flag);
}
