/*
 * Robolectric tests of the app's push handling: messages go through PushAgent's deliver and click,
 * and the result is read back from the shadow NotificationManager and the started activities. One
 * test covers the custom-layout notification and its tap; the other covers the AppPrefs switch for
 * builder 2 notices and custom messages, which post nothing and are tracked as clicked.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;
import com.pelletia.jiuwei.ui.activity.SplashActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class PushMessageHandlerTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** builder 1: the custom notification (layout notification_view with the message); a tap opens the app. */
    @Test
    public void customNotificationShowsTheMessageAndATapOpensTheApp() throws Exception {
        UMessage msg = message("{msg_id:'m1',body:{builder_id:1,ticker:'Jun is live',title:'Jun is live',text:'Come and watch'}}");
        PushAgent.deliver(app, msg);
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        // builder_id 1 must give a notification built on the app's own layout.
        assertEquals(R.layout.notification_view, shown.get(0).contentView.getLayoutId());
        // The RemoteViews are inflated into a throwaway parent so the title and text views can be
        // read.
        FrameLayout view = new FrameLayout(app);
        view.addView(shown.get(0).contentView.apply(app, view));
        assertEquals("Jun is live", ((TextView) view.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("Come and watch", ((TextView) view.findViewById(R.id.notification_text)).getText().toString());

        PushAgent.click(app, msg);
        // The tap goes to the app's entry screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** builder 2 (anchor live notices) shows the default notification only while anchor notices are on; a custom
     *  message shows nothing and is reported as clicked. */
    @Test
    public void anchorNoticesFollowTheSwitchAndCustomMessagesAreTracked() throws Exception {
        // With the switch off, the first builder 2 message posts nothing; once on, the next one
        // shows the default notification with its title.
        AppPrefs.noticeTelrorioOpen.set(false);
        PushAgent.deliver(app, message("{msg_id:'m2',body:{builder_id:2,title:'Jun is live',text:'Now'}}"));
        assertEquals(0, notifications().size());
        AppPrefs.noticeTelrorioOpen.set(true);
        PushAgent.deliver(app, message("{msg_id:'m3',body:{builder_id:2,title:'Jun is live',text:'Now'}}"));
        assertEquals("Jun is live", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        PushAgent.deliver(app, message("{msg_id:'m4',display_type:'custom',body:{custom:'refresh'}}"));
        // Runs pending main-thread work so the custom message's handling has finished before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Still one: only m3's notification exists, so m4 added none.
        assertEquals(1, notifications().size());
        assertTrue(UTrack.getInstance(app).clicked.contains("m4"));
    }

    /**
     * The JSON is written in the relaxed form org.json accepts, with unquoted keys and
     * single-quoted strings.
     */
    private static UMessage message(String json) throws Exception {
        return new UMessage(new JSONObject(json));
    }

    /**
     * Every notification posted so far, read from the shadow of the system NotificationManager.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }
}
