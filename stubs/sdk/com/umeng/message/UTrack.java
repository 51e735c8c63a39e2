// Stand-in for the Umeng push SDK: message statistics; the click reports are kept in memory instead of sent.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UTrack {
    private static UTrack instance;

    /** msg_id of each message reported as clicked, in order. */
    public final List<String> clicked = new CopyOnWriteArrayList<>();

    public static synchronized UTrack getInstance(Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    public void trackMsgClick(UMessage msg) {
        clicked.add(msg.msg_id);
    }
}
