package util;

import java.util.Locale;

/** Time text for the live room's end panel. */
public class TimeUtils {

    /** Formats a span of milliseconds as hours:minutes:seconds, e.g. 3725000 gives "01:02:05". */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
