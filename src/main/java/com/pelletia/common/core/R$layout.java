/*
 * Int resource IDs for the shared layouts. They cover the empty-data, load-failed and loading
 * screens, a loading list item, a list-item more indicator, horizontal and vertical
 * pull-to-refresh headers, and the title bar.
 */
package com.pelletia.common.core;

public final class R$layout {
    public static final int empty_data_layout=0x7f03004e;
    public static final int fullscreen_listitem_more_indicator=0x7f030056;
    public static final int load_failed_layout=0x7f030088;
    public static final int loading_item=0x7f030089;
    public static final int loading_layout=0x7f03008a;
    public static final int pull_to_refresh_header_horizontal=0x7f0300a2;
    public static final int pull_to_refresh_header_vertical=0x7f0300a3;
    public static final int title_bar_layout=0x7f0300ae;
    public R$layout() {}
}
