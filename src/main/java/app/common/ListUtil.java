package app.common;

import java.util.Collection;

/** Checks on lists that may be null. */
public class ListUtil {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
