/*
 * Tests the search screen: the hot anchors grid, searching by nickname or room number, the empty
 * result, paging after a failed request, and the search history kept in the local store. open
 * waits until the hot grid has its two anchors, so its reply cannot arrive in the middle of a
 * later check. A search types into the edit field and presses the search text. Opening a result
 * starts the anchor's live room with the anchor's id as an extra, which openedRoom checks and
 * returns. The paging test stops the server and restarts it on the same port, so the retry reaches
 * the same address.
 */
package com.pelletia.jiuwei.ui.activity;

import static com.pelletia.jiuwei.ui.activity.FindNewActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.db.LocalDataStore;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import server.ApiServer;


public class SearchActivityTest extends AppTest {

    /** The search screen once its hot anchors are in (so that no answer is left on its way). */
    private static SearchActivity open() {
        SearchActivity screen = start(SearchActivity.class);
        GridView hot = screen.findViewById(R.id.hottop_list);
        idleUntil(() -> hot.getChildCount() == 2);
        return screen;
    }

    private static void search(SearchActivity screen, String text) {
        type(screen, R.id.search_edit, text);
        screen.findViewById(R.id.search_text).performClick();
    }

    /** The anchor's room that the app opened. */
    private static String openedRoom(SearchActivity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserLiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("telrorio_uid");
    }

    @Test
    public void hotAnchorsComeMostGiftedFirstAndOpenTheirRoom() {
        signIn("10001");
        SearchActivity screen = open();
        GridView hot = screen.findViewById(R.id.hottop_list);
        // Jun comes first as the more gifted anchor, so the second tile is Mai, which opens room
        // 20001.
        assertEquals(List.of("Jun (anchor)", "Mai (anchor)"), texts(hot, R.id.name_text));
        hot.getChildAt(1).performClick();
        assertEquals("20001", openedRoom(screen));
    }

    @Test
    public void searchByNicknameOrRoomNumberOpensTheRoomAndIsRemembered() {
        signIn("10001");
        SearchActivity screen = open();
        ListView results = screen.findViewById(R.id.result_list);
        // Upper-case "MAI" still finds Mai, so matching ignores case.
        search(screen, "MAI");
        idleUntil(() -> texts(results, R.id.title_text).equals(List.of("Mai (anchor)")));
        // A room number finds the anchor whose id it is.
        search(screen, "20002");
        idleUntil(() -> texts(results, R.id.title_text).equals(List.of("Jun (anchor)")));
        results.findViewById(R.id.root_layout).performClick();
        assertEquals("20002", openedRoom(screen));
        // The history lists the newest word first and keeps each word as it was typed.
        assertEquals(List.of("20002", "MAI"), texts(screen.findViewById(R.id.history_list), R.id.keyword_text));
    }

    @Test
    public void aSearchThatFindsNobodySaysSo() {
        signIn("10001");
        SearchActivity screen = open();
        search(screen, "nobody");
        idleUntil(() -> screen.findViewById(R.id.empty_layout).isShown());
        assertTrue(shows(screen, screen.getString(R.string.toast_search_result_failed)));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        signIn("10001");
        SearchActivity screen = open();
        FindNewActivityTest.addAnchors(api.state, 11); // 13 anchors in all: pages of 10 and 3
        ListView results = screen.findViewById(R.id.result_list);
        search(screen, "anchor");
        // getCount counts two rows besides the results, so 10 results give 12.
        idleUntil(() -> results.getCount() == 10 + 2);
        // The port is kept so the restarted server listens where the app sends its requests.
        int port = api.port();
        api.stop();
        clickText(results, "Load more");
        idleUntil(() -> screen.loadingLayout.getVisibility() == View.GONE); // the next page failed
        api = ApiServer.start(port);
        // The restarted server is seeded again with the 11 anchors, and the user is signed in
        // again.
        FindNewActivityTest.addAnchors(api.state, 11);
        signIn("10001");
        clickText(results, "Load more");
        // The retried page adds the last 3 anchors, giving 13 results plus the 2 extra rows.
        idleUntil(() -> results.getCount() == 13 + 2);
    }

    @Test
    public void historyKeepsTenShowsFiveUntilExpandedAndIsCleared() {
        signIn("10001");
        LocalDataStore store = new LocalDataStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 10; i++) {
            // The third argument orders the words, and the word given 9 is listed first, as the
            // delete below shows.
            store.insertSearchHistory("10001", "word" + i, i);
        }
        SearchActivity screen = open();
        search(screen, "Mai");
        idleUntil(() -> screen.findViewById(R.id.result_list).isShown() && !texts(screen.findViewById(R.id.result_list),
                R.id.title_text).isEmpty());
        assertEquals(10, store.getSearchHistory("10001").size());
        // A search on its own adds no word: the store still has 10 entries and no "Mai".
        assertFalse(store.hasSearchHistory("10001", "Mai"));

        type(screen, R.id.search_edit, ""); // back to the history
        idleFor(50);
        ListView history = screen.findViewById(R.id.history_list);
        assertTrue(history.getLastVisiblePosition() <= 5); // five rows (and the dividers of all ten)
        View toggle = screen.findViewById(R.id.clear_history_text);
        toggle.performClick(); // show all
        idleFor(50);
        // Once expanded, all ten rows show, at positions 0 to 9.
        assertEquals(9, history.getLastVisiblePosition());
        // Row 0 is word9, the word inserted last, so deleting it leaves nine.
        history.getChildAt(0).findViewById(R.id.delete_button).performClick();
        idleFor(50);
        assertEquals(9, store.getSearchHistory("10001").size());
        assertFalse(store.hasSearchHistory("10001", "word9"));
        // Once expanded, the same toggle clears the store, and an empty history hides its whole
        // layout.
        toggle.performClick(); // clear all
        idleFor(50);
        assertTrue(store.getSearchHistory("10001").isEmpty());
        assertFalse(screen.findViewById(R.id.history_layout).isShown());
    }
}
