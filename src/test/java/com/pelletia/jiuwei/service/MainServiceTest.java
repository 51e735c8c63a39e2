/*
 * Checks, with Robolectric, the background service that MainActivity asks for once an account is
 * signed in. The test takes that service's start intent from the activity, builds and runs the
 * service, and registers two recording listeners on TransitionManager. It then sends two
 * connectivity broadcasts, one with Robolectric's default network and one with none, and
 * dispatches a gift message directly. The listeners should see only the flags they registered for.
 * The service is destroyed in a finally block, so a failed assertion does not leave it running.
 */
package com.pelletia.jiuwei.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.bean.TransitionMessage;
import com.pelletia.jiuwei.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.List;

import app.data.TransitionListener;
import app.data.TransitionManager;

public class MainServiceTest extends AppTest {
    /** MainActivity starts the service, which keeps running and hands each network change to the live room's flag 100
     *  (the type name or "connected"; "" when offline) and to no other; a sent gift's flag 4 reaches the viewer's
     *  flags only. */
    @Test
    public void networkChangesReachOnlyTheLiveRoomsFlag() {
        signIn("10001");
        // The service intent is read from what MainActivity started rather than built here, so the
        // test breaks if MainActivity stops asking for the service.
        Intent intent = shadowOf(start(MainActivity.class)).getNextStartedService();
        ServiceController<MainService> service = Robolectric.buildService(MainService.class, intent).create();
        // A start id of 1 stands for the first start. The returned mode is what makes the system
        // restart the service after it is killed.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(intent, 0, 1));
        List<String> room = new ArrayList<>(), viewer = new ArrayList<>();
        // Each listener records "flag:para", so an offline change is recorded as "100:" with
        // nothing after the colon.
        TransitionListener roomListener = m -> room.add(m.getFlag() + ":" + m.getParam("para"));
        TransitionListener viewerListener = m -> viewer.add(m.getFlag() + ":" + m.getParam("para"));
        TransitionManager.getInstance().addListener(roomListener, 5, 6, 100); // a live room's flags (BaseLiveActivity)
        TransitionManager.getInstance().addListener(viewerListener, 1, 2, 4); // the viewer's gift flags (UserLiveRoomActivity)
        try {
            Application app = RuntimeEnvironment.getApplication();
            ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            // This first broadcast goes out with Robolectric's default active network, which the
            // room should hear as "connected". Idling the main looper lets the receiver run before
            // the next step.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            // Clearing the active network info makes the next broadcast look like going offline.
            shadowOf(cm).setActiveNetworkInfo(null);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            TransitionMessage gift = new TransitionMessage(4);
            gift.put("para", "gift");
            TransitionManager.getInstance().dispatch(gift);
            // Order matters here: the online change comes first and the offline one second. Flags
            // 5 and 6 never appear.
            assertEquals(List.of("100:connected", "100:"), room);
            assertEquals(List.of("4:gift"), viewer);
        } finally {
            TransitionManager.getInstance().removeListener(roomListener);
            TransitionManager.getInstance().removeListener(viewerListener);
            service.destroy();
        }
    }
}
