package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.ChatPeer;
import com.pelletia.jiuwei.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cn.nodemedia.LivePublisher;

public class TelrorioLiveRoomActivityTest extends AppTest {
    private ActivityController<TelrorioLiveRoomActivity> controller;
    private ChatPeer peer;

    @After
    public void leave() {
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (peer != null) {
            peer.close();
        }
    }

    private TelrorioLiveRoomActivity open(String userid) {
        signIn(userid);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.btn_center).performClick();
        controller = Robolectric.buildActivity(TelrorioLiveRoomActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return controller.get();
    }

    @Test
    public void explore() throws Exception {
        TelrorioLiveRoomActivity room = open("20002");
        peer = new ChatPeer(chat.url(), "10002", "Wei", "20002", "showmsg", "join", "onUserdisconnect");
        room.findViewById(R.id.startLive).performClick();
        idleUntil(() -> LivePublisher.getPublishUrl() != null);
        System.out.println("PUBLISH " + LivePublisher.getPublishUrl());
        idleUntil(() -> peer.heard("showmsg", "started"));
        System.out.println("USERS " + chat.users("20002"));
        room.findViewById(R.id.exitButton).performClick();
        idleFor(500);
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
    }
}
