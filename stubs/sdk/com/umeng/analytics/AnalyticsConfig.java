// Stand-in for the Umeng analytics SDK: the app key setting; nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class AnalyticsConfig {

    public static void setAppkey(Context context, String appkey) {
    }
}
