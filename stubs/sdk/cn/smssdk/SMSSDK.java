// Stand-in for Mob's SMSSDK (cn.smssdk.SMSSDK): the one SMS verification service of the app and the stand-in API server; a code request makes a code, prints it as the SMS sent, keeps it for the server's check and reports to the registered EventHandlers on the main looper.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;

import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
    private static final Map<String, String> sentCodes = new ConcurrentHashMap<String, String>();
    private static final SecureRandom random = new SecureRandom();

    public static void registerEventHandler(EventHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    /** Sends a 4-digit code by SMS to the phone number of that country code (e.g. "84"); the result goes to the EventHandlers. */
    public static void getVerificationCode(String country, String phone) {
        final int result;
        final Object data;
        if (sendCode(country, phone) == null) {
            result = RESULT_ERROR;
            data = new IllegalArgumentException("invalid phone number: +" + country + " " + phone);
        } else {
            result = RESULT_COMPLETE;
            data = Boolean.FALSE; // false: verified by the SMS code, not by smart verification
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventHandler handler : handlers) {
                    handler.afterEvent(EVENT_GET_VERIFICATION_CODE, result, data);
                }
            }
        });
    }

    /** Sends a new code by SMS (also for a server that sends its own codes) and keeps it; null for an invalid number. */
    public static String sendCode(String country, String phone) {
        if (!key(country, phone).matches("\\d{1,4} \\d{4,20}")) {
            return null;
        }
        String code = String.format("%04d", random.nextInt(10000));
        sentCodes.put(key(country, phone), code);
        System.out.println("SMSSDK: SMS to +" + key(country, phone) + ": your verification code is " + code);
        return code;
    }

    /** The code last sent to that number and not yet used, or null. */
    public static String lastCode(String country, String phone) {
        return sentCodes.get(key(country, phone));
    }

    /** The service's check of a code the user typed (what the server asks the SMS service): a matching code is used up. */
    public static boolean verifyCode(String country, String phone, String code) {
        return code != null && sentCodes.remove(key(country, phone), code);
    }

    private static String key(String country, String phone) {
        String c = String.valueOf(country);
        return (c.startsWith("+") ? c.substring(1) : c) + " " + phone;
    }
}
