/*
 * Checks that the watch-history page opened from the me page lists the anchors watched, latest
 * first, each with its watch time.
 */
package com.pelletia.jiuwei.ui.activity;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HistoryLookActivityTest extends MePageTest {
    @Test
    public void theAnchorsIWatchedLatestFirst() {
        long now = System.currentTimeMillis();
        // 20001 was watched 3600000 ms (one hour) ago and 20002 just now. Row 0 must therefore be
        // the later one, Jun, and the time shown must be now, formatted as yyyy-MM-dd HH:mm:ss.
        api.state.watched.put("10001", new ConcurrentHashMap<>(Map.of("20001", now - 3600000L, "20002", now)));
        onMePage("10001");
        HistoryLookActivity page = (HistoryLookActivity) open(R.id.my_live_room);
        ListView list = page.findViewById(R.id.list_view);
        idleUntil(() -> rows(list) == 2 && shows(page, "Mai (anchor)"));
        assertTrue(((TextView) row(list, 0).findViewById(R.id.name)).getText().toString().contains("Jun (anchor)"));
        assertTrue(shows(page, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now))));
    }
}
