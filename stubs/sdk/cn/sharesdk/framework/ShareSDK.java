// Stand-in for Mob's ShareSDK entry point (cn.sharesdk.framework.ShareSDK): hands out one Platform per platform name.
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.google.GooglePlus;
import cn.sharesdk.twitter.Twitter;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> platforms = new HashMap<String, Platform>();

    /** Nothing to connect to: the stand-in platforms need no app key. */
    public static void initSDK(Context context, String appKey) {
    }

    /** The platform of that name (the same instance every time), or null for a platform the SDK does not have. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            if (Facebook.NAME.equals(name)) {
                platform = new Facebook();
            } else if (Twitter.NAME.equals(name)) {
                platform = new Twitter();
            } else if (GooglePlus.NAME.equals(name)) {
                platform = new GooglePlus();
            } else {
                return null;
            }
            platforms.put(name, platform);
        }
        return platform;
    }
}
