package app.common;

import android.widget.Toast;

import com.pelletia.jiuwei.application.MyApplication;

/** Short toasts shown from anywhere in the app. */
public class ToastUtil {
    public static void show(String message) {
        Toast.makeText(MyApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(int resId) {
        show(MyApplication.getContext().getString(resId));
    }
}
