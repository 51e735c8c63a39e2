/*
 * Int resource IDs for shared text: blank, loading and load-more labels, two network notices, a
 * press-to-exit prompt and the pull-to-refresh labels.
 */
package com.pelletia.common.core;

public final class R$string {
    public static final int blank=0x7f060065;
    public static final int list_item_load_more=0x7f060067;
    public static final int loading=0x7f060066;
    public static final int no_network_notice=0x7f060068;
    public static final int no_network_promote=0x7f060069;
    public static final int press_to_exit=0x7f06006a;
    /**
     * Pull-to-refresh labels come in two sets of three (pull, release and refreshing), one plain
     * and one carrying from_bottom in its names.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f060062;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f060064;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f060063;
    public static final int pull_to_refresh_pull_label=0x7f06005f;
    public static final int pull_to_refresh_refreshing_label=0x7f060061;
    public static final int pull_to_refresh_release_label=0x7f060060;
    public R$string() {}
}
