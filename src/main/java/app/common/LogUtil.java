/*
 * Both methods check AppConfig's debug flag on each call, so release builds also skip the
 * formatting.
 */
package app.common;

import android.util.Log;

import app.core.AppConfig;

/** The app's log, written only in debug builds. */
public class LogUtil {
    public static void log(String tag, String message) {
        if (AppConfig.getInstance().isDebug()) {
            Log.i(tag, message);
        }
    }

    public static void debug(String tag, String format, Object... args) {
        if (AppConfig.getInstance().isDebug()) {
            // With no args the format is logged as it is, so a '%' in it needs no escaping.
            Log.d(tag, args.length == 0 ? format : String.format(format, args));
        }
    }
}
