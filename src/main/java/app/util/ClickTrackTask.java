/*
 * Runnable that reports a push message as clicked through UTrack for the stored context;
 * PushMessageHandler posts it when a custom message arrives.
 */
package app.util;

import android.content.Context;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class ClickTrackTask implements Runnable {
    final PushMessageHandler handler;
    final Context context;
    final UMessage message;

    ClickTrackTask(PushMessageHandler handler, Context context, UMessage message) {
        this.handler = handler;
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        UTrack.getInstance(context).trackMsgClick(message);
    }
}
