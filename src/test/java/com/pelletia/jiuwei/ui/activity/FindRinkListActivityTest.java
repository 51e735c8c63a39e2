/*
 * Tests of the ranking screen that the find tab's category grid opens, run against the local API
 * server. openRanking goes through FindNewActivity. settled reports whether any created tab still
 * shows its loading layout. rows clicks a period tab, waits for every tab to settle and for that
 * tab's list to fill, then reads each RinkingBean as name plus subtitle. The tests check anchors
 * ranked by the gifts they received in each period (also after recreation), spenders capped at ten
 * rows, and an ended session leading to the sign-in screen.
 */
package com.pelletia.jiuwei.ui.activity;

import static com.pelletia.jiuwei.ui.activity.FindNewActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.RinkingBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import server.State;

public class FindRinkListActivityTest extends AppTest {
    /** Opens the ranking of the find tab's category at that position. */
    private static FindRinkListActivity openRanking(int position) {
        FindNewActivity find = FindNewActivityTest.open(start(FindNewActivity.class));
        GridView categories = find.findViewById(R.id.grid_view);
        // The position serves as both the row position and the id: 0 opens the star-anchor ranking
        // and 1 the spenders.
        categories.performItemClick(categories.getChildAt(position), position, position);
        return (FindRinkListActivity) next(find);
    }

    /** Whether every tab made so far has its answer (so that none is left on its way). */
    private static boolean settled(FindRinkListActivity ranking) {
        // A tab whose view has not been created yet counts as settled. Only a visible loading
        // layout holds the wait back.
        for (Fragment tab : ranking.fragments) {
            if (tab.getView() != null && tab.getView().findViewById(R.id.rank_loading_layout).getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** The rows (name and amount) of the period's tab, once loaded. */
    private static List<String> rows(FindRinkListActivity ranking, int period) {
        ((ViewGroup) ((ViewGroup) ranking.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(period).performClick();
        // The tab strip is the first child of the tabs view, and period indexes both the tab
        // clicked and the fragment read. The wait also needs a non-empty list, so a period with no
        // rows would never satisfy it.
        idleUntil(() -> ranking.fragments.get(period).getView() != null && settled(ranking)
                && ((ListView) ranking.fragments.get(period).getView().findViewById(R.id.rank_list)).getCount() > 0);
        ListAdapter adapter = ((ListView) ranking.fragments.get(period).getView().findViewById(R.id.rank_list)).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            RinkingBean row = (RinkingBean) adapter.getItem(i);
            // The subtitle carries the amount, so a row reads, for example, "Mai (anchor) 120".
            rows.add(row.getNickname() + " " + row.getSubtitle());
        }
        return rows;
    }

    @Test
    public void anchorsRankByTheSeededGiftsTheyReceivedInEachPeriod() {
        signIn("10001");
        api.state.spendings.add(new State.Spending("10002", null, 9000, System.currentTimeMillis())); // a purchase: no anchor's
        FindRinkListActivity ranking = openRanking(0);
        assertTrue(shows(ranking, "Star anchors"));

        // The 9000 purchase appears in no period's total, so only spendings with a receiving
        // anchor count. Each period lists both anchors, the higher total first.
        assertEquals(List.of("Mai (anchor) 120", "Jun (anchor) 80"), rows(ranking, 0));
        assertEquals(List.of("Gifts received", "Gifts received"),
                texts(ranking.fragments.get(0).getView(), R.id.title_text));
        assertEquals(List.of("Jun (anchor) 380", "Mai (anchor) 120"), rows(ranking, 1));
        assertEquals(List.of("Mai (anchor) 620", "Jun (anchor) 380"), rows(ranking, 2));
        assertEquals(List.of("Jun (anchor) 1480", "Mai (anchor) 620"), rows(ranking, 3));

        // Re-created as the system does on a rotation: the first two tabs come back with their periods.
        ActivityController<FindRinkListActivity> again = Robolectric.buildActivity(FindRinkListActivity.class, ranking.getIntent()).setup();
        idleUntil(() -> shows(again.get(), "Mai (anchor)") && shows(again.get(), "380"));
        again.recreate();
        idleUntil(() -> shows(again.get(), "Mai (anchor)") && shows(again.get(), "380"));
    }

    @Test
    public void spendersRankByAllTheySpentAtMostTen() {
        signIn("10001");
        long now = System.currentTimeMillis();
        // Totals added here: 10001 gives 300 as a gift, 10002 spends 400 across a purchase and a
        // gift, and Fan i spends 10 + i, so Fan 11 spends 21.
        api.state.spendings.add(new State.Spending("10001", "20002", 300, now));
        api.state.spendings.add(new State.Spending("10002", null, 200, now));
        api.state.spendings.add(new State.Spending("10002", "20001", 200, now));
        for (int i = 0; i < 12; i++) {
            State.Account extra = new State.Account();
            // Character arithmetic gives ids "3000a" to "3000l", which cannot clash with the
            // numeric ids.
            extra.userid = "3000" + (char) ('a' + i);
            extra.nickname = "Fan " + i;
            api.state.accounts.put(extra.userid, extra);
            api.state.spendings.add(new State.Spending(extra.userid, null, 10 + i, now));
        }
        FindRinkListActivity ranking = openRanking(1);
        List<String> rows = rows(ranking, 0);
        // At least fifteen spenders exist (twelve fans plus Wei, Lan and Mai), but only ten rows
        // are listed. Fan 11's 21 is the highest fan total, so Fan 11 follows the three larger
        // spenders.
        assertEquals(10, rows.size());
        assertEquals(List.of("Wei 520", "Lan 300", "Mai (anchor) 80", "Fan 11 21"), rows.subList(0, 4));
    }

    @Test
    public void anEndedSessionOpensTheSignInScreen() {
        signIn("10001");
        // With every server session removed, the ranking request must finish the screen and start
        // WelcomeLoginActivity. Waiting for settled as well leaves no tab's answer still pending.
        api.state.sessions.clear();
        FindRinkListActivity ranking = openRanking(0);
        idleUntil(() -> ranking.isFinishing() && settled(ranking));
        assertEquals(WelcomeLoginActivity.class.getName(), startedClass(ranking));
    }
}
