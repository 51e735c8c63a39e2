// Stand-in for the Umeng push SDK: the per-process push client; registers a device token, keeps tags and handlers, and hands test-delivered messages to them.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;
import com.umeng.message.tag.TagManager;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final String deviceToken = UUID.randomUUID().toString().replace("-", "");
    private final TagManager tagManager = new TagManager();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    private int nextNotificationId = 1;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void onAppStart() {
    }

    public void setDebugMode(boolean debug) {
    }

    /** Reports this process's device token to the callback on the main looper. */
    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /**
     * Hands a received message to the message handler, as the push service would: a custom message goes to
     * dealWithCustomMessage, any other is shown through NotificationManager when getNotification builds one.
     * Call on a thread with a Looper (the main thread).
     */
    public static void deliver(Context context, UMessage msg) {
        PushAgent agent = getInstance(context);
        if ("custom".equals(msg.display_type)) {
            agent.messageHandler.dealWithCustomMessage(context, msg);
            return;
        }
        Notification notification = agent.messageHandler.getNotification(context, msg);
        if (notification != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify(agent.nextNotificationId++, notification);
        }
    }

    /** The user taps the message's notification: hands it to the notification click handler. */
    public static void click(Context context, UMessage msg) {
        getInstance(context).clickHandler.handleMessage(context, msg);
    }
}
