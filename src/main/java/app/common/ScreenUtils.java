/*
 * Sizes come from the application context's display metrics, in pixels.
 */
package app.common;

import android.os.Looper;

import com.pelletia.jiuwei.application.MyApplication;

/** Screen sizes and unit conversions. */
public class ScreenUtils {
    public static int getScreenWidth() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return MyApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 rounds to nearest: 3dp at density 1.5 is 4.5, plus 0.5 gives 5.
        return (int) (dp * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isMainThread() {
        // A thread with no looper gets null here, and so false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
