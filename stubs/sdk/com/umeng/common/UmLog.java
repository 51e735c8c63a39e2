// Stand-in for the Umeng common SDK: its log, written to android.util.Log.
package com.umeng.common;

import android.util.Log;

public class UmLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
