/*
 * Declares the signed-in user's values as Pref objects in their own preferences file, separate
 * from the app settings, with empty or zero defaults.
 */
package com.pelletia.jiuwei.application;

/** The signed-in user's values. */
public class UserPrefs {
    private static final String FILE = "user_prefs";

    public static final Pref<String> token = new Pref<String>(FILE, "token", "");
    public static final Pref<String> userId = new Pref<String>(FILE, "userId", "");
    public static final Pref<String> userNo = new Pref<String>(FILE, "userNo", "");
    public static final Pref<String> userName = new Pref<String>(FILE, "userName", "");
    public static final Pref<String> equipNumber = new Pref<String>(FILE, "equipNumber", "");
    public static final Pref<String> friendCount = new Pref<String>(FILE, "friendCount", "0");
    /**
     * Long and Integer values make set() use putLong and putInt, so get() returns the same boxed
     * types.
     */
    public static final Pref<Long> balance = new Pref<Long>(FILE, "balance", 0L);
    public static final Pref<Integer> freeGiftCount = new Pref<Integer>(FILE, "freeGiftCount", 0);
}
