/*
 * Tests the anchor's side of a live room: preview and camera before going live, the cover photo
 * and share platform, going live, chatting, stepping away, ending the live and being closed from
 * the chat. The room is opened from the main screen's centre button and driven through the
 * ActivityController kept in controller, so the @After hook can pause, stop and destroy it and
 * close everything recorded in closing. Chat peers join anchor 20002's room on the chat server,
 * and LivePublisher's static state (preview, publish url, camera, params) shows what the room
 * asked of the streaming library.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.ChatPeer;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.SystemInfoResult;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.data.SystemInfoManager;
import app.misc.JsonCallback;
import cn.nodemedia.LivePlayer;
import cn.nodemedia.LivePublisher;
import server.State;

public class TelrorioLiveRoomActivityTest extends AppTest {
    private ActivityController<TelrorioLiveRoomActivity> controller;
    /**
     * Things a test opens that must be shut afterwards: chat peers and, in one test, a viewer
     * room's controller.
     */
    private final List<AutoCloseable> closing = new ArrayList<>();

    @After
    public void leave() throws Exception {
        // A test may already have destroyed the room, so teardown only runs the lifecycle on a
        // controller whose activity is still alive.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        for (AutoCloseable c : closing) {
            c.close();
        }
    }

    /** Signs the user in and opens the broadcaster's room with the main screen's centre button. */
    private TelrorioLiveRoomActivity open(String userid) {
        signIn(userid);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_center).performClick();
        // The click only records an intent under Robolectric; building the activity from that
        // intent with setup runs create, start and resume, so the room behaves as if launched.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(TelrorioLiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(TelrorioLiveRoomActivity.class, intent).setup();
        return controller.get();
    }

    /** Opens the room as anchor 20002 (Jun) and goes live, without sharing. */
    private TelrorioLiveRoomActivity goLive() {
        TelrorioLiveRoomActivity room = open("20002");
        tapPlatform(room, 0); // Facebook, chosen at the start: tapped again, no platform
        room.findViewById(R.id.startLive).performClick();
        // Going live counts as done once the publisher has a publish url and the chat server lists
        // 20002 in its own room.
        idleUntil(() -> LivePublisher.getPublishUrl() != null
                && chat.users("20002").stream().anyMatch(u -> "20002".equals(u.get("userid"))));
        return room;
    }

    private ChatPeer peer(String userid) throws Exception {
        // The peer joins anchor 20002's room under the account's nickname and listens for the
        // three named events.
        ChatPeer peer = new ChatPeer(chat.url(), userid, api.state.accounts.get(userid).nickname, "20002",
                "showmsg", "join", "onUserdisconnect");
        closing.add(peer);
        // Returning only once the chat server lists the peer means events sent after this call are
        // not missed.
        idleUntil(() -> chat.users("20002").stream().anyMatch(u -> userid.equals(u.get("userid"))));
        return peer;
    }

    private static void tapPlatform(TelrorioLiveRoomActivity room, int position) {
        GridView grid = room.findViewById(R.id.optionsGrid);
        // performItemClick needs the child view at that position, and the position is passed again
        // as the item id.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    private static Dialog dialog(String text) {
        // Dialogs open after asynchronous replies, so this waits for a showing dialog whose views
        // contain the text.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog();
    }

    private static String text(TelrorioLiveRoomActivity room, int id) {
        return ((TextView) room.findViewById(id)).getText().toString();
    }

    @Test
    public void beforeGoingLiveThePreviewTheCameraTheCoverAndThePlatform() {
        AtomicBoolean loaded = new AtomicBoolean();
        // The room opens with system info already loaded, and the publisher params checked below
        // are made against that state.
        SystemInfoManager.getInstance().load(new JsonCallback<SystemInfoResult>(SystemInfoResult.class) {
            @Override
            public void onResponse(SystemInfoResult result, int id) {
                loaded.set(true);
            }
        });
        idleUntil(loaded::get);
        TelrorioLiveRoomActivity room = open("20002");
        assertTrue(LivePublisher.isPreviewing());
        assertArrayEquals(new int[] {32000, 360, 640, 15, 500000}, LivePublisher.getParams());
        assertEquals(LivePublisher.CAMERA_FRONT, LivePublisher.getCameraId());
        room.findViewById(R.id.switch_cam).performClick();
        assertEquals(LivePublisher.CAMERA_BACK, LivePublisher.getCameraId());

        // the cover: the photo picker's camera stops the preview; back in the room it runs again
        room.findViewById(R.id.userPic2).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.camera_button).performClick();
        assertFalse(LivePublisher.isPreviewing());
        Intent photo = shadowOf(room).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(2001, photo.getIntExtra("code", 0));
        assertEquals(1, photo.getIntExtra("type", 0));
        // restart and resume bring the room back from the photo screen, after which the preview
        // must run again.
        controller.pause().stop().restart().resume();
        assertTrue(LivePublisher.isPreviewing());

        // the share platform: Twitter is shared to on going live
        tapPlatform(room, 1);
        room.findViewById(R.id.startLive).performClick();
        idleUntil(() -> !api.state.shares.isEmpty() && LivePublisher.getPublishUrl() != null);
        JsonObject share = api.state.shares.get(0);
        // Platform position 1 is recorded as shareplat 3 for user 20002.
        assertEquals("20002 3", share.get("userid").getAsString() + " " + share.get("shareplat").getAsString());
    }

    @Test
    public void goLiveChatWithTheRoomAndStepAway() throws Exception {
        ChatPeer wei = peer("10002");
        TelrorioLiveRoomActivity room = goLive();
        // Publishing goes to the rtmp base followed by the anchor's user id.
        assertEquals("rtmp://127.0.0.1/live/20002", LivePublisher.getPublishUrl());
        assertTrue(api.state.isLive("20002"));
        assertEquals(View.GONE, room.findViewById(R.id.startPanel).getVisibility());
        assertEquals(View.VISIBLE, room.findViewById(R.id.exitButton).getVisibility());
        // Going live posts the live_start line to the room, and the room's chatUserMap picks up
        // peer 10002.
        idleUntil(() -> wei.heard("showmsg", room.getString(R.string.live_start)) && room.chatUserMap.containsKey("10002"));
        wei.emit("sendmsg", ChatPeer.line("10002", "Wei", "hello Jun"));
        idleUntil(() -> shows(room, "Wei: hello Jun"));
        // goLive left no platform selected, so no share is recorded.
        assertTrue(api.state.shares.isEmpty());

        // Stopping the activity tells the room move_background and stops the preview; restarting
        // brings the preview back.
        controller.pause().stop();
        idleUntil(() -> wei.heard("showmsg", room.getString(R.string.move_background)));
        assertFalse(LivePublisher.isPreviewing());
        controller.restart().resume();
        assertTrue(LivePublisher.isPreviewing());
    }

    @Test
    public void endTheLiveWithItsAudienceAndEarnings() throws Exception {
        // 10002 gets 100 coins and spends 20 on 20002 before the live and 30 during it; the end
        // panel later shows Earned 30 coins, so only spending during this live is counted.
        api.state.credit("10002", 100);
        State.Account wei = api.state.accounts.get("10002");
        api.state.spend(wei, 20, "20002"); // earned before this live
        TelrorioLiveRoomActivity room = goLive();
        ChatPeer viewer = peer("10002");
        api.state.spend(wei, 30, "20002");
        // The audience is set directly on the server's live record, and the end panel reads it
        // back as 2 viewers.
        api.state.live.get("20002").audience = 2;

        room.findViewById(R.id.exitButton).performClick();
        dialog(room.getString(R.string.exit_live_room)).findViewById(R.id.dialog_primary_button).performClick();
        // Confirming the exit clears the publish url but keeps the preview running behind the end
        // panel.
        assertNull(LivePublisher.getPublishUrl());
        assertTrue(LivePublisher.isPreviewing());
        idleUntil(() -> text(room, R.id.viewersText).contains("30"));
        assertEquals("2 viewers", text(room, R.id.likesText));
        assertEquals("Earned 30 coins", text(room, R.id.viewersText));
        assertEquals(View.VISIBLE, room.findViewById(R.id.endPanel).getVisibility());
        assertFalse(api.state.isLive("20002"));
        // After the live ends the viewer hears live_end and only one user stays in room 20002 on
        // the chat server.
        idleUntil(() -> viewer.heard("showmsg", room.getString(R.string.live_end)) && chat.users("20002").size() == 1);
    }

    @Test
    public void aCloseLiveEventFromTheChatEndsTheLive() throws Exception {
        TelrorioLiveRoomActivity room = goLive();
        ChatPeer admin = peer("10002");
        // The close event names the anchor 20002 in both userid and goodnum.
        admin.emit("doCloseLive", new JSONObject().put("userid", "20002").put("goodnum", "20002"));
        dialog(room.getString(R.string.live_closed_by_admin));
        assertNull(LivePublisher.getPublishUrl());
        idleUntil(() -> !api.state.isLive("20002") && room.findViewById(R.id.endPanel).isShown());
    }

    @Test
    public void aViewerEntersTheRoomTheBroadcasterOpened() throws Exception {
        TelrorioLiveRoomActivity room = goLive();
        api.state.live.remove("20001"); // Jun is the only anchor live: first in the hot list
        signIn("10001");
        LiveActivity list = start(LiveActivity.class);
        idleUntil(() -> shows(list, "Jun (anchor)"));
        clickText(list.getWindow().getDecorView(), "Jun (anchor)");
        // The viewer room is built from the list's started intent, and its teardown is added to
        // closing so @After stops it.
        ActivityController<UserLiveRoomActivity> viewer = Robolectric.buildActivity(UserLiveRoomActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        closing.add(() -> viewer.pause().stop().destroy());
        idleUntil(() -> room.chatUserMap.containsKey("10001") && shows(viewer.get(), "Jun (anchor)"));
        // The viewer plays the very url the anchor publishes, and the server counts one audience
        // member.
        assertEquals(LivePublisher.getPublishUrl(), LivePlayer.getPlayUrl());
        assertEquals(1, api.state.live.get("20002").audience);
    }

    @Test
    public void goingLiveIsRefusedWithoutAnAvatarOrToANonAnchor() {
        // An empty smallheadpic makes the room ask for an avatar upload instead of going live.
        api.state.accounts.get("20002").smallheadpic = "";
        TelrorioLiveRoomActivity room = open("20002");
        tapPlatform(room, 0);
        room.findViewById(R.id.startLive).performClick();
        dialog(room.getString(R.string.uploading_head));
        // Destroying here lets the test open the room again as another user; @After then skips the
        // already destroyed controller.
        controller.pause().stop().destroy();

        room = open("10001");
        tapPlatform(room, 0);
        room.findViewById(R.id.startLive).performClick();
        dialog("Only anchors can go live");
        // After the refusal the start button stays enabled, only 20001 remains live on the server
        // and nothing is published.
        assertTrue(room.findViewById(R.id.startLive).isEnabled());
        assertEquals(Set.of("20001"), api.state.live.keySet());
        assertNull(LivePublisher.getPublishUrl());
    }
}
