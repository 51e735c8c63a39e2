/*
 * Robolectric tests of the live tab's pager (follow, hot, new), run against the local API server.
 * page and list reach a fragment's view and its list, and drag replays a short touch gesture that
 * acts as a pull, or as a tap when both ends are equal. The tests cover the lists and opening a
 * room, banner auto-scroll and the sign-in check on a banner tap, paging the hot list to its end
 * and refreshing from the top, and the follow page's empty state with tap-to-reload.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelletia.core.widget.PullToRefreshBase;
import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.pelletia.jiuwei.myview.MyViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.State;

public class LiveActivityTest extends AppTest {
    /** The page of the live tab's pager: 0 follow, 1 hot, 2 new. */
    private static View page(LiveActivity live, int index) {
        // getView() returns null until that fragment has created its view.
        return live.fragments.get(index).getView();
    }

    private static ListView list(LiveActivity live, int index) {
        return (ListView) page(live, index).findViewById(android.R.id.list);
    }

    /** Drags a finger over the view from y0 to y1, as a pull. */
    private static void drag(View view, float y0, float y1) {
        long t = SystemClock.uptimeMillis();
        // Five events, 10 ms apart, all at x = 100: down at y0, moves at a quarter, half and all
        // of the way, then up at y1. For drag(v, 300, 0) the y values are 300, 225, 150, 0 and 0.
        // With y0 == y1 nothing travels, so the gesture is a tap.
        float[] ys = {y0, y0 + (y1 - y0) / 4, y0 + (y1 - y0) / 2, y1, y1};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 100, ys[i], 0);
            view.dispatchTouchEvent(e);
            // Each obtained event is recycled after it is dispatched, returning it to
            // MotionEvent's pool.
            e.recycle();
        }
    }

    @Test
    public void listsShowTheAnchorsAndTappingOneOpensItsRoom() {
        signIn("10001");
        api.state.live.put("20002", new State.Room());
        LiveActivity live = start(LiveActivity.class);
        GridView grid = (GridView) page(live, 2).findViewById(R.id.gridview);
        idleUntil(() -> list(live, 1).getCount() > 2 && grid.getCount() > 1);
        // The pager opens on the hot page, index 1.
        assertEquals(1, live.viewPager.getCurrentItem());
        View hot = page(live, 1);
        // the hot list: its banner header, then the live anchors by audience
        TextView first = (TextView) list(live, 1).getChildAt(1).findViewById(R.id.name_text);
        assertEquals("Mai (anchor)", first.getText().toString());
        // The audience count is shown with a grouping separator: "1,520".
        assertEquals("1,520", ((TextView) list(live, 1).getChildAt(1).findViewById(R.id.follower_count)).getText().toString());
        assertTrue(hot.findViewById(R.id.load_empty_layout).getVisibility() != View.VISIBLE);
        // the new list is a grid, the follow list holds both followed anchors
        assertEquals(2, grid.getCount());
        assertEquals(2, list(live, 0).getCount());

        // third_tab moves the pager to the follow page. first_tab and second_tab start the notices
        // and search screens.
        live.findViewById(R.id.third_tab).performClick();
        assertEquals(0, live.viewPager.getCurrentItem());
        live.findViewById(R.id.first_tab).performClick();
        assertEquals(NoticesActivity.class.getName(), startedClass(live));
        live.findViewById(R.id.second_tab).performClick();
        assertEquals(SearchActivity.class.getName(), startedClass(live));

        // Tapping Mai's row sends that anchor's uid, room number and cover path to the room screen
        // as extras.
        list(live, 1).getChildAt(1).findViewById(R.id.telrorio_container).performClick();
        Intent room = shadowOf(live).getNextStartedActivity();
        assertEquals(UserLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", room.getStringExtra("telrorio_uid"));
        assertEquals("8888", room.getStringExtra("telrorio_roomno"));
        assertEquals("/upload/avatar/20001.png", room.getStringExtra("telrorio_cover"));
    }

    @Test
    public void hotTabBannersScrollAndOpenTheirPageForASignedInUser() {
        signIn("10001");
        LiveActivity live = start(LiveActivity.class);
        MyViewPager banners = (MyViewPager) page(live, 1).findViewById(R.id.banner_pager);
        // The banner adapter is set only once the banners arrive. Three banners give three dots.
        idleUntil(() -> banners.getAdapter() != null);
        assertEquals(3, banners.getAdapter().getCount());
        assertEquals(3, ((android.view.ViewGroup) page(live, 1).findViewById(R.id.banner_dot)).getChildCount());
        idleUntil(() -> banners.getCurrentItem() == 1); // auto-scroll, after 3 s

        // A tap while banner 1 is current opens that banner's page in WebViewJSActivity, with a
        // URL built on the test server's base URL.
        drag(banners, 50, 50);
        Intent page = shadowOf(live).getNextStartedActivity();
        assertEquals(WebViewJSActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("New anchors", page.getStringExtra("title"));
        assertEquals(api.url() + "/Home/Page/activity?id=2", page.getStringExtra("url"));

        // With an empty token, the same tap starts nothing and only shows the not-signed-in toast.
        UserPrefs.token.set("");
        drag(banners, 50, 50);
        assertNull(startedClass(live));
        assertEquals(live.getString(R.string.you_have_not_login), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadingMoreStopsAtTheLastPageAndPullingDownStartsOver() {
        // With the two anchors the hot list already holds, these 13 make 15: a first page of 12
        // below the banner header, then 3 more.
        for (int i = 1; i <= 13; i++) {
            State.Account a = new State.Account();
            a.userid = String.valueOf(30000 + i);
            a.roomno = a.userid;
            a.nickname = "Anchor " + i;
            a.isemcee = "1";
            api.state.accounts.put(a.userid, a);
        }
        signIn("10001");
        LiveActivity live = start(LiveActivity.class);
        ListView hot = list(live, 1);
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) hot.getParent();
        idleUntil(() -> hot.getAdapter() != null && hot.getAdapter().getCount() == 1 + 12);
        assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());

        // Moving to the last row and waiting until the list cannot scroll further down places it
        // at its end, so the upward drag pulls from the end.
        hot.setSelection(12);
        idleUntil(() -> !hot.canScrollVertically(1));
        drag(pull, 300, 0);
        idleUntil(() -> hot.getAdapter().getCount() == 1 + 15);
        // The short last page ends paging: the load-over toast shows and pulling from the end is
        // turned off.
        assertEquals(live.getString(R.string.load_over), ShadowToast.getTextOfLatestToast());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, pull.getMode()); // the end no longer loads

        hot.setSelection(0);
        idleUntil(() -> !hot.canScrollVertically(-1));
        drag(pull, 0, 300);
        // isRefreshing is checked straight after the drag, before any idling, so the refresh is
        // seen while still under way.
        assertTrue(pull.isRefreshing());
        // The refresh starts over: the list drops back to its first page and both pull directions
        // are turned on again.
        idleUntil(() -> hot.getAdapter().getCount() == 1 + 12);
        assertEquals(PullToRefreshBase.Mode.BOTH, pull.getMode());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void userWhoFollowsNobodySeesTheEmptyTextAndATapReloads() {
        signIn("10002");
        LiveActivity live = start(LiveActivity.class);
        TextView empty = (TextView) page(live, 0).findViewById(R.id.load_empty_txt);
        // 10002 follows no anchor, so the follow page shows the no_guanzhu text and hides its pull
        // list.
        idleUntil(() -> empty.isShown());
        assertEquals(live.getString(R.string.no_guanzhu), empty.getText().toString());
        assertFalse(page(live, 0).findViewById(R.id.refresh_index_follow_telrorio).isShown());

        // The follow is made on the server only. Tapping the empty layout reloads the page, which
        // then shows the one followed anchor.
        api.state.follow("10002", "20002", true);
        page(live, 0).findViewById(R.id.load_empty_layout).performClick();
        idleUntil(() -> !empty.isShown());
        assertEquals(1, list(live, 0).getCount());
    }
}
