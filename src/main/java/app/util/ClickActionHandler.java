/*
 * Notification-click handler registered by UmengManager; its dealWithCustomAction override has an
 * empty body, so custom click actions run no code here.
 */
package app.util;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class ClickActionHandler extends UmengNotificationClickHandler {
    final UmengManager owner;

    ClickActionHandler(UmengManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

}
