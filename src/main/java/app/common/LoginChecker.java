/*
 * Sign-in is read from the stored token and user id; connectivity from the system's active
 * network.
 */
package app.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.application.UserPrefs;

/** Whether a user is signed in, and whether the device is online. */
public class LoginChecker {
    public static boolean isLoggedIn() {
        // Both values must be non-empty; a null or empty one counts as signed out.
        return !TextUtils.isEmpty(UserPrefs.token.get()) && !TextUtils.isEmpty(UserPrefs.userId.get());
    }

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives false.
        return info != null && info.isConnected();
    }
}
