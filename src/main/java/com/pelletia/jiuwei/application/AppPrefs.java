/*
 * Declares the app-wide settings as Pref objects kept in one preferences file, each with its key
 * and the value get() returns until something is stored.
 */
package com.pelletia.jiuwei.application;

import app.core.AppConfig;

/** Settings of the app that outlive a signed-in user. */
public class AppPrefs {
    private static final String FILE = "app_prefs";

    /**
     * Defaults to AppConfig.MODE_PRODUCT until another value is set.
     */
    public static final Pref<String> testHost = new Pref<String>(FILE, "testHost", AppConfig.MODE_PRODUCT);
    /**
     * For HostPref keys, the default is the app host at the moment get() runs, not when this class
     * loads.
     */
    public static final Pref<String> hostApiPath = new HostPref("hostApiPath");
    public static final Pref<String> avatarPath = new HostPref("avatarPath");
    public static final Pref<String> pushPath = new Pref<String>(FILE, "pushPath", "");
    public static final Pref<String> rtmpPath = new Pref<String>(FILE, "rtmpPath", "");
    public static final Pref<String> nodejsPath = new Pref<String>(FILE, "nodejsPath", "");
    public static final Pref<String> lanType = new Pref<String>(FILE, "lanType", "");
    public static final Pref<String> areaCode = new Pref<String>(FILE, "areaCode", "84");
    public static final Pref<String> areaName = new Pref<String>(FILE, "areaName", "Việt Nam");
    /**
     * Stored through putBoolean, so get() reads these back as Boolean.
     */
    public static final Pref<Boolean> noticeOpen = new Pref<Boolean>(FILE, "noticeOpen", true);
    public static final Pref<Boolean> noticeTelrorioOpen = new Pref<Boolean>(FILE, "noticeTelrorioOpen", true);
    public static final Pref<Boolean> useWsSdk = new Pref<Boolean>(FILE, "useWsSdk", false);

    /** A host the server hands out; until then the app's own host. */
    private static class HostPref extends Pref<String> {
        HostPref(String key) {
            // The null default is never returned, because defaultValue() is overridden below.
            super(FILE, key, null);
        }

        @Override
        protected String defaultValue() {
            return AppConfig.getInstance().getAppHost();
        }
    }
}
