/*
 * Robolectric tests of the find tab, run against the local API server from AppTest. Static helpers
 * turn on the GPS provider and set its last fix on the shadow location service, wait for the
 * category grid's two entries, collect the texts of views with one id, and seed anchors;
 * FindRinkListActivityTest reuses open and texts. The tests cover nearby anchors ordered nearest
 * first, navigation from the grid and title bar, asking again for a next page that failed, the
 * back key returning MainActivity to its live tab, and the cases of GPS off, no fix and a refused
 * permission.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelletia.jiuwei.AppTest;
import com.pelletia.jiuwei.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import server.ApiServer;
import server.State;

public class FindNewActivityTest extends AppTest {

    /**
     * Looked up from the application on each call. locateAt and the GPS-off test change this
     * service's shadow, and the refused-permission test reads its mService field to build a
     * replacement manager.
     */
    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** GPS on, and the last fix the device knows at these coordinates (none when null). */
    private static void locateAt(Double longitude, Double latitude) {
        // The provider is turned on even when no coordinates are given, so locateAt(null, null)
        // means GPS on with no fix. latitude is unboxed, so it must be non-null whenever longitude
        // is.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        if (longitude != null) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLongitude(longitude);
            fix.setLatitude(latitude);
            shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
    }

    /** The find tab once its ranking categories are in (so that no answer is left on its way). */
    static FindNewActivity open(FindNewActivity find) {
        // A count of 2 matches the two categories that the ranking tests open by position: 0 for
        // star anchors and 1 for big spenders. The same activity is returned so the call can wrap
        // start(...).
        GridView categories = find.findViewById(R.id.grid_view);
        idleUntil(() -> categories.getCount() == 2);
        return find;
    }

    /** The texts of the views of this id under the view, in screen order. */
    static List<String> texts(View view, int id) {
        List<String> found = new ArrayList<>();
        // A pre-order walk: a matching view's own text comes before any match among its children,
        // and children are visited by index. Only TextView instances count, so a tree with no
        // match gives an empty list.
        if (view.getId() == id && view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), id));
            }
        }
        return found;
    }

    /** Adds n anchors, "Anchor 1" on (userids 30001 on), all in Beijing; answers their userids. */
    static List<String> addAnchors(State state, int n) {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            State.Account a = new State.Account();
            // The chained assignment gives the userid and the room number the same value; for
            // example, i = 1 gives "30001" for both.
            a.userid = a.roomno = String.valueOf(30000 + i);
            a.nickname = "Anchor " + i;
            a.isemcee = "1";
            // Both maps are keyed by userid, so calling this again with the same n on the same
            // state replaces the entries instead of adding more.
            state.accounts.put(a.userid, a);
            state.locations.put(a.userid, new double[] {116.4, 39.9});
            ids.add(a.userid);
        }
        return ids;
    }

    @Test
    public void nearbyAnchorsComeNearestFirstAndTheButtonsOpenTheirScreens() {
        signIn("10001");
        locateAt(116.3, 39.9); // Beijing: Jun's city
        FindNewActivity find = open(start(FindNewActivity.class));
        // Mai is expected last, so waiting for Mai means the whole nearby answer is on screen
        // before the order is checked.
        idleUntil(() -> shows(find, "Mai (anchor)"));
        assertEquals(List.of("Jun (anchor)", "Mai (anchor)"), texts(find.listView, R.id.grid_name));

        GridView categories = find.findViewById(R.id.grid_view);
        // Position 1 must start the ranking screen with the title "Big spenders" and the type "2"
        // as extras.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        Intent ranking = shadowOf(find).getNextStartedActivity();
        assertEquals(FindRinkListActivity.class.getName(), ranking.getComponent().getClassName());
        assertEquals("Big spenders", ranking.getStringExtra("title"));
        assertEquals("2", ranking.getStringExtra("type"));

        find.findViewById(R.id.titlebar_left).performClick();
        assertEquals(NoticesActivity.class.getName(), startedClass(find));
        find.findViewById(R.id.titlebar_search).performClick();
        assertEquals(SearchActivity.class.getName(), startedClass(find));
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aNextPageThatFailedIsAskedForAgain() throws Exception {
        addAnchors(api.state, 13); // 15 anchors with a place: pages of 12 and 3
        signIn("10001");
        locateAt(116.3, 39.9);
        FindNewActivity find = open(start(FindNewActivity.class));
        idleUntil(() -> find.listView.getCount() == 2 + 12 / 3 + 1); // two headers, rows of three, the footer
        // The port is kept so the server can come back at the same address. Stopping the server
        // makes the next-page request fail.
        int port = api.port();
        api.stop();
        clickText(find.listView, "Load more");
        idleUntil(() -> find.findViewById(R.id.empty_layout).isShown()); // the next page failed
        // The restarted server's state is seeded again with the same 13 anchors and a new sign-in.
        // The second Load more must then bring the last three: 2 + 15 / 3 + 1 = 8 list items.
        api = ApiServer.start(port);
        addAnchors(api.state, 13);
        signIn("10001");
        clickText(find.listView, "Load more");
        idleUntil(() -> find.listView.getCount() == 2 + 15 / 3 + 1);
    }

    @Test
    public void backFromTheFindTabReturnsToTheLiveTab() {
        signIn("10001");
        MainActivity main = start(MainActivity.class);
        // Switching MainActivity to the find tab first gives the back key something to undo. The
        // separately started FindNewActivity must still change MainActivity's tab host.
        main.findViewById(R.id.rb_tab_find).performClick();
        assertEquals("find", main.tabHost.getCurrentTabTag());
        FindNewActivity find = open(start(FindNewActivity.class));
        // Only a key-down event is sent, so the switch back to "live" has to happen on key down.
        find.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("live", main.tabHost.getCurrentTabTag());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_live)).isChecked());
    }

    @Test
    public void withGpsOffOnlyTheTipShows() {
        signIn("10001");
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FindNewActivity find = start(FindNewActivity.class);
        // The tip toast has to come from start-up alone, since it is checked before open waits for
        // the categories.
        assertEquals(find.getString(R.string.find_tips), ShadowToast.getTextOfLatestToast());
        open(find);
        // 200 ms of idling gives any anchor answer time to arrive; even so, no anchor name may
        // appear.
        idleFor(200);
        assertTrue(texts(find.listView, R.id.grid_name).isEmpty());
    }

    @Test
    public void withoutALocationFixNoAnchorIsAskedFor() {
        signIn("10001");
        locateAt(null, null);
        FindNewActivity find = open(start(FindNewActivity.class));
        idleFor(200);
        assertTrue(texts(find.listView, R.id.grid_name).isEmpty());
        // Unlike the GPS-off case, a missing fix raises no toast at all.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedLocationOffersTheAppSettings() {
        signIn("10001");
        ActivityController<FindNewActivity> controller = Robolectric.buildActivity(FindNewActivity.class);
        // Without the permission, Android refuses the last known location.
        ShadowContextImpl context = Shadow.extract(controller.get().getBaseContext());
        // The replacement goes onto the base context before the activity is created, so the
        // activity's lifecycle sees it. It reuses the real manager's mService, reports GPS as
        // enabled and as the best provider, and throws from getLastKnownLocation.
        context.setSystemService(Context.LOCATION_SERVICE,
                new LocationManager(controller.get(), ReflectionHelpers.getField(locationManager(), "mService")) {
                    @Override
                    public boolean isProviderEnabled(String provider) {
                        return true;
                    }

                    @Override
                    public String getBestProvider(Criteria criteria, boolean enabledOnly) {
                        return GPS_PROVIDER;
                    }

                    @Override
                    public Location getLastKnownLocation(String provider) {
                        throw new SecurityException("location permission refused");
                    }
                });
        // setup() runs the lifecycle only now that the replacement is in place. The refusal must
        // leave a dialog showing.
        FindNewActivity find = open(controller.setup().get());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's settings button must open this app's details page, addressed by a
        // "package:" URI, and close the dialog.
        dialog.findViewById(R.id.go_setting_btn).performClick();
        Intent settings = shadowOf(find).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + find.getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());
    }
}
