package app.util;

import android.provider.Settings;
import android.util.Base64;

import com.pelletia.jiuwei.application.MyApplication;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** Facts of the device and the decoding of the server's answers. */
public class AppUtils {
    /** The answer as JSON: plain JSON passes as it is, anything else is Base64 of it. */
    public static String decodeBase64Json(String body) {
        String text = body.trim();
        if (text.startsWith("{") || text.startsWith("[")) {
            return text;
        }
        try {
            return new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** An id of this device that stays across starts. */
    public static String getDeviceId2() {
        String id = Settings.Secure.getString(MyApplication.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static File getFilesDirectory() {
        return MyApplication.getContext().getFilesDir();
    }

    public static File getCacheDirectory() {
        return MyApplication.getContext().getCacheDir();
    }
}
