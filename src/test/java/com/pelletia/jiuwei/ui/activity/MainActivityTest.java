/*
 * Tests the main screen after a signed-in start. It checks the live tab, the unread badge, the
 * word filter and the push tags, then tab switching, a failed word-list load and leaving with the
 * back key. Push tags are read through a callback and tabs are chosen by clicking their radio
 * buttons, with a short idle after each click.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.data.DirtyWordManager;
import app.data.StatusHolder;

public class MainActivityTest extends AppTest {
    /**
     * The list holds whatever the callback has added by the time it is read. Each call builds a
     * fresh list, so it can be polled.
     */
    private static List<String> pushTags() {
        List<String> tags = new ArrayList<>();
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getTagManager().list((ok, list) -> tags.addAll(list));
        return tags;
    }

    /**
     * Idles 50 ms after the click so that the tab switch settles before the caller checks the
     * current screen.
     */
    private static void select(MainActivity main, int radioButton) {
        main.findViewById(radioButton).performClick();
        idleFor(50);
    }

    @Test
    public void signedInUserGetsTheLiveTabBadgeWordFilterAndPushTags() {
        signIn("10001"); // two unread seeded notices
        MainActivity main = start(MainActivity.class);
        assertTrue(main.getCurrentActivity() instanceof LiveActivity);

        // Once a known word comes back masked, the filter list has arrived from the server.
        idleUntil(() -> DirtyWordManager.getInstance().filter("no scam here").equals("no **** here"));
        // The tag ending 20002 is awaited first; after it shows, the other two tags are asserted
        // directly.
        idleUntil(() -> pushTags().contains("telrorio20002"));
        assertTrue(pushTags().containsAll(List.of("systemMessageTag", "telrorio20001")));

        // the badge of the unread messages shows when the live tab comes back
        idleUntil(() -> StatusHolder.getInstance().getValue() == 2);
        // The count is already 2 here, but the badge stays hidden until the live tab is left and
        // selected again.
        assertFalse(main.getCurrentActivity().findViewById(R.id.titlebar_notice_badge).isShown());
        select(main, R.id.rb_tab_find);
        select(main, R.id.rb_tab_live);
        assertTrue(main.getCurrentActivity().findViewById(R.id.titlebar_notice_badge).isShown());
    }

    @Test
    public void eachOfTheFourTabsCanBeSelectedAndTheCentreButtonGoesLive() {
        signIn("10001");
        MainActivity main = start(MainActivity.class);
        int[] buttons = {R.id.rb_tab_find, R.id.rb_tab_news, R.id.rb_tab_me, R.id.rb_tab_live};
        String[] tags = {"find", "news", "me", "live"};
        Class<?>[] screens = {FindNewActivity.class, MallNewActivity.class, MeActivity.class, LiveActivity.class};
        // The three arrays are parallel: index i pairs a button with its tab tag and its screen
        // class, ending on live.
        for (int i = 0; i < buttons.length; i++) {
            select(main, buttons[i]);
            assertEquals(tags[i], main.tabHost.getCurrentTabTag());
            assertEquals(screens[i], main.getCurrentActivity().getClass());
            assertTrue(main.getCurrentActivity().getWindow().getDecorView().isShown());
        }

        main.findViewById(R.id.btn_center).performClick();
        assertEquals(TelrorioLiveRoomActivity.class.getName(), startedClass(main));
    }

    /** The word list failing to load is handed to the tabs' callback, which keeps the words it has, silently. */
    @Test
    public void aFailedWordListLoadShowsNoError() {
        // Every getFilterWords request now fails on the server side.
        api.route("getFilterWords", r -> {
            throw new IllegalStateException("down");
        });
        signIn("10001");
        MainActivity main = start(MainActivity.class);
        // The tag is awaited only to show that start-up has run. The extra 300 ms gives the failed
        // load time to report before the toast check.
        idleUntil(() -> pushTags().contains("telrorio20002"));
        idleFor(300);
        assertNotEquals(main.getString(R.string.toast_network_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceOnTheLiveTabLeavesTheApp() {
        signIn("10001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Activity live = main.getCurrentActivity();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the quit hint.
        main.dispatchKeyEvent(back);
        assertEquals(main.getString(R.string.app_quit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second back press finishes both the main screen and its current tab screen.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
        assertTrue(main.getCurrentActivity().isFinishing());
        controller.pause().stop().destroy();
        // Destroying the host also destroys the live tab screen it held.
        assertTrue(live.isDestroyed());
    }
}
