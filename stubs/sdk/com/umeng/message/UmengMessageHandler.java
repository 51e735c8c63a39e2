// Stand-in for the Umeng push SDK: the handler a received message is given to (PushAgent.deliver); builds the notification shown.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** A custom (display_type "custom") message; the SDK shows nothing for it. */
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** The notification shown for the message, or null to show none. */
    public Notification getNotification(Context context, UMessage msg) {
        return new Notification.Builder(context)
                .setSmallIcon(getSmallIconId(context, msg))
                .setLargeIcon(getLargeIcon(context, msg))
                .setTicker(msg.ticker)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build();
    }

    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return BitmapFactory.decodeResource(context.getResources(), getSmallIconId(context, msg));
    }

    /** The app's drawable app_icon, else the system's default app icon. */
    public int getSmallIconId(Context context, UMessage msg) {
        int id = context.getResources().getIdentifier("app_icon", "drawable", context.getPackageName());
        return id != 0 ? id : android.R.drawable.sym_def_app_icon;
    }
}
