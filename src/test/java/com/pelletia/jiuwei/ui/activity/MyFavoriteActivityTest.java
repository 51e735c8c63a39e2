/*
 * Exercises the followed-anchors list reached from the me page: unfollowing and following again
 * through a row's icon, opening an anchor's room, and paging. Each follow change is checked in
 * three places: the stored friend count, the push tags, and the server's follow and fan records.
 * The paging test stops the test server between two pages and restarts it on the same port, so the
 * page's retry goes to the same address.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.UserPrefs;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;

public class MyFavoriteActivityTest extends MePageTest {
    @Test
    public void unfollowFollowAgainAndOpenTheRoom() {
        api.state.follow("10001", "20001", true);
        api.state.follow("10001", "20002", true);
        onMePage("10001");
        // The count is set by hand so its steps are known: 2, then 1 after the unfollow, then 2
        // again after the follow.
        UserPrefs.friendCount.set("2");
        MyFavoriteActivity page = (MyFavoriteActivity) open(R.id.focus_rl);
        ListView list = page.favoriteList;
        idleUntil(() -> shows(page, "Mai (anchor)") && shows(page, "Jun (anchor)"));

        row(list, 0).findViewById(R.id.iv_isfriend_item).performClick();
        // Unfollowing 20001 removes its push tag and leaves only 20002 followed, and 20001 ends
        // with no fans.
        idleUntil(() -> "1".equals(UserPrefs.friendCount.get()) && !pushTags().contains("telrorio20001"));
        assertEquals(List.of("20002"), api.state.followed("10001"));
        assertEquals(0, api.state.fans("20001"));

        row(list, 0).findViewById(R.id.iv_isfriend_item).performClick();
        idleUntil(() -> "2".equals(UserPrefs.friendCount.get()) && pushTags().contains("telrorio20001"));
        assertTrue(api.state.followed("10001").contains("20001"));
        assertEquals(1, api.state.fans("20001"));

        // Tapping the row itself, not its icon, opens the anchor's live room and passes the
        // anchor's id as an extra.
        row(list, 0).performClick();
        Intent room = shadowOf(page).getNextStartedActivity();
        assertEquals(UserLiveRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("20001", room.getStringExtra("telrorio_uid"));
    }

    @Test
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        // the seed's two and 11 more followed: pages of 10 and 3
        FindNewActivityTest.addAnchors(api.state, 11).forEach(id -> api.state.follow("10001", id, true));
        onMePage("10001");
        MyFavoriteActivity page = (MyFavoriteActivity) open(R.id.focus_rl);
        idleUntil(() -> rows(page.favoriteList) == 10);
        // The port is kept so the restarted server listens where the app already sends its
        // requests.
        int port = api.port();
        api.stop();
        footer(page.favoriteList).performClick();
        idleUntil(() -> page.loadingLayout.getVisibility() == View.GONE); // the next page failed
        // The restarted server is seeded with the same 11 anchors and follows, and the user is
        // signed in again, so the retried page has the same 13 anchors to serve.
        api = ApiServer.start(port);
        FindNewActivityTest.addAnchors(api.state, 11).forEach(id -> api.state.follow("10001", id, true));
        signIn("10001");
        footer(page.favoriteList).performClick();
        // There are 13 rows: the first page of 10 plus the remaining 3, loaded after the failed
        // request.
        idleUntil(() -> rows(page.favoriteList) == 13);
    }

    /**
     * A fresh list is built on each call, so each poll in idleUntil asks the tag manager again.
     */
    private static List<String> pushTags() {
        List<String> tags = new ArrayList<>();
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).getTagManager().list((ok, list) -> tags.addAll(list));
        return tags;
    }
}
