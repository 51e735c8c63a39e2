/*
 * Push message handler registered by UmengManager. Custom messages are not shown; each is posted
 * as a ClickTrackTask that records it as clicked. Notifications are built according to builder_id:
 * id 1 gets a custom RemoteViews layout, id 2 depends on the noticeTelrorioOpen preference, and
 * other ids use the inherited style.
 */
package app.util;

import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;

class PushMessageHandler extends UmengMessageHandler {
    final UmengManager owner;

    PushMessageHandler(UmengManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one; the click is tracked later on that thread, not inline.
        new Handler().post(new ClickTrackTask(this, context, msg));
    }

    /**
     * 根据 builder_id 定义 Notification 的样式。
     */
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        Notification msgNotification = null;
        Log.e("umengutils", "msg.builder_id:" + msg.builder_id);
        // builder_id selects the style. 1 gives the notification_view layout with title, text and
        // both icons. 2 gives the inherited style only while noticeTelrorioOpen is on. Any other
        // value gives the inherited style.
        switch (msg.builder_id) {
            case 1:
                // Builds the notification by hand with the notification_view layout, filling the
                // title, text and both icons from the message and the inherited icon helpers.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                        R.layout.notification_view);
                myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                myNotificationView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));
                myNotificationView.setImageViewResource(R.id.notification_small_icon, getSmallIconId(context, msg));
                builder.setContent(myNotificationView)
                        .setSmallIcon(getSmallIconId(context, msg))
                        .setTicker(msg.ticker)
                        .setAutoCancel(true);
                // Auto-cancel, set above, removes the notification once the user taps it.
                msgNotification = builder.getNotification();
                break;
            case 2:
                // The preference is read for each message, so a change takes effect on the next
                // notification without registering again.
                if (AppPrefs.noticeTelrorioOpen.get()) {
                    msgNotification = super.getNotification(context, msg);
                    break;
                }
                // With noticeTelrorioOpen off, builder_id 2 leaves msgNotification null and null is
                // returned.
                Log.e("umengutils", "msg.builder_id:return null");
                break;
            default:
                msgNotification = super.getNotification(context, msg);
                break;
        }
        return msgNotification;
    }
}
