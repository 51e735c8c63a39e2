/*
 * Keeps at most one loading dialog in a static field and rebuilds it on every show. Showing again
 * first dismisses the current dialog. Dismissal always happens on the main thread, directly or by
 * posting a DismissRunnable. When a cancel listener is given, the listener receives Back and the
 * dialog itself cannot be cancelled.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.pelletia.jiuwei.R;

import app.core.AppContext;
import app.common.LogUtil;
import app.common.ScreenUtils;

/**
 * show方法可以传入一个listener参数，这样返回按钮会触发该监听器
 */
public class LoadingDialog {
    private static final String TAG = "LoadingDialog";

    /**
     * Shared by all callers; it is null before the first show and after a successful dismissNow.
     */
    private static Dialog dialog;

    /**
     * 生成LoadingDialog实例
     *
     * @param cancelable 是否允许点击窗口之外退出加载并隐藏窗口
     * @param cancelListener 监听返回按钮事件
     */
    private static void createDialog(Activity activity, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        dialog = new Dialog(activity, R.style.DialogType1);
        dialog.setContentView(R.layout.loading_layout);
        // When a listener is given, the dialog is made non-cancelable, so Back no longer closes it
        // and only reaches the listener through KeyCancelListener.
        dialog.setCancelable(cancelListener == null);
        // Outside taps follow the cancelable flag separately. For example, show(activity) gives
        // true, and show(activity, listener) gives false.
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnKeyListener(new KeyCancelListener(cancelListener));
    }

    /**
     * 判断弹窗当前是否处于显示状态
     */
    public static boolean isShowing() {
        if (dialog == null) {
            return false;
        }
        return dialog.isShowing();
    }

    /**
     * 显示网络加载窗口（点击窗口之外可以关闭）
     */
    public static void show(Activity activity) {
        show(activity, true);
    }

    /**
     * 显示网络加载窗口
     *
     * @param cancelable 是否允许点击窗口之外退出加载并隐藏窗口
     */
    public static void show(Activity activity, boolean cancelable) {
        show(activity, cancelable, null);
    }

    /**
     * 显示网络加载窗口
     *
     * @param cancelListener 监听返回按钮事件
     */
    public static void show(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        show(activity, false, cancelListener);
    }

    /**
     * 显示网络加载窗口
     *
     * @param cancelable 是否允许点击窗口之外退出加载并隐藏窗口
     * @param cancelListener 监听返回按钮事件
     */
    public static void show(Activity activity, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        if (dialog != null) {
            // Closes the previous dialog first so it is not left on screen once the reference is
            // replaced.
            dismissSafely();
        }
        createDialog(activity, cancelable, cancelListener);

        // A newly created dialog is not yet showing, so this check passes right after
        // createDialog. Exceptions thrown by show() are printed and do not reach the caller.
        if (!isShowing()) {
            try {
                dialog.show();
                LogUtil.debug(TAG, "show()");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 隐藏网络加载窗口
     */
    public static void dismissSafely() {
        // Dialog calls belong on the main thread, so calls from other threads are posted to the
        // main handler and run later.
        if (ScreenUtils.isMainThread()) {
            dismissNow();

        } else {
            AppContext.getInstance().getMainHandler().post(new
                    DismissRunnable());
        }
    }

    /**
     * Does nothing unless the dialog is showing. A dialog that was created but never shown keeps
     * its reference.
     */
    static void dismissNow() {
        if (isShowing()) {
            try {
                // Cancelable is set back to true before dismissing, undoing the false that
                // createDialog sets when a listener is given.
                dialog.setCancelable(true);
                dialog.dismiss();
                // The field is cleared only after dismiss succeeds; if dismiss throws, the old
                // reference stays.
                dialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtil.debug(TAG, "dismiss()");
        }
    }

}
