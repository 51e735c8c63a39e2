/*
 * Parses int and long strings and returns 0 instead of throwing for null, malformed or
 * out-of-range text, so a real 0 looks the same as a failure.
 */
package app.util;

public class ParseUtil {

    public static int parseIntSafe(String s) {
        int ret = 0;
        try {
            ret = Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static long parseLongSafe(String s) {
        long ret = 0;
        try {
            ret = Long.parseLong(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

}
