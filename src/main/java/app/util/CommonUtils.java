package app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.pelletia.jiuwei.bean.ParamBean;

import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.List;

/** Request encoding and small checks on text. */
public class CommonUtils {
    /** The request's param: the key/value list as a JSON object, Base64 without line breaks. */
    public static String encodeParamsAsBase64(List<ParamBean> params) {
        JSONObject json = new JSONObject();
        try {
            for (ParamBean param : params) {
                json.put(param.getKeyStr(), param.getValueStr());
            }
            return Base64.encodeToString(json.toString().getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean isNumeric(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** Text that holds a value: neither empty nor the word "null". */
    public static boolean isMeaningful(String text) {
        return !TextUtils.isEmpty(text) && !"null".equalsIgnoreCase(text);
    }

    /** Whether the first number is greater than the second; text that is no number counts as 0. */
    public static boolean isGreater(String first, String second) {
        return toLong(first) > toLong(second);
    }

    public static boolean startsWithZero(String text) {
        return text != null && text.startsWith("0");
    }

    /** "12.00" becomes "12". */
    public static String toIntegerString(String number) {
        try {
            return String.valueOf((long) Double.parseDouble(number));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /** A path on the host becomes its full address; a full address stays as it is. */
    public static String resolveUrl(String host, String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return host + path;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static long toLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (Exception e) {
            return 0;
        }
    }
}
