// Stand-in for ShareSDK's cn.sharesdk.framework.utils.ShareSDKR: looks up the app's resources by name.
package cn.sharesdk.framework.utils;

import android.content.Context;

public class ShareSDKR {
    /** The id of the app's string of that name, or 0 when it has none. */
    public static int getStringRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
