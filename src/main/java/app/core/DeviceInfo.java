/*
 * Reads the app's version code and name once from the package manager and keeps them in a
 * singleton made on first use.
 */
package app.core;

import android.content.pm.PackageInfo;

import com.pelletia.jiuwei.application.MyApplication;

/** Facts of the installed app: its version code and name. */
public class DeviceInfo {
    private static DeviceInfo instance;
    /**
     * Public, so callers may read or change it directly; getVersionCode returns this same field.
     */
    public int versionCode;
    private String versionName = "";

    private DeviceInfo() {
        try {
            PackageInfo info = MyApplication.getContext().getPackageManager()
                    .getPackageInfo(MyApplication.getContext().getPackageName(), 0);
            versionCode = info.versionCode;
            versionName = info.versionName;
        } catch (Exception e) {
            // On failure the code stays 0 and the name stays empty.
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so two threads never build two instances.
     */
    public static synchronized DeviceInfo getInstance() {
        if (instance == null) {
            instance = new DeviceInfo();
        }
        return instance;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
