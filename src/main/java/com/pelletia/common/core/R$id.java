/*
 * Int IDs naming views in the shared layouts, such as the title bar, the loading, load-failed and
 * empty-data panes, and the pull-to-refresh header parts. It also holds the names both, disabled,
 * manualOnly, the four pull* names, flip and rotate. Entries are sorted by name, and every value
 * is distinct, so each ID identifies one entry.
 */
package com.pelletia.common.core;

public final class R$id {
    /**
     * both, disabled, manualOnly and the four pull* names take consecutive values from both up
     * through pullUpFromBottom, with flip and rotate directly after.
     */
    public static final int both=0x7f090009;
    public static final int btn_left_title_bar=0x7f090297;
    public static final int btn_right_title_bar=0x7f090298;
    public static final int current_action=0x7f090229;
    public static final int disabled=0x7f09000a;
    public static final int fl_inner=0x7f090269;
    public static final int flip=0x7f090010;
    public static final int fullscreen_listitem_more_button=0x7f0901c9;
    public static final int gridview=0x7f090000;
    public static final int layout_empty_data=0x7f0901ad;
    public static final int layout_load_failed=0x7f090227;
    public static final int layout_loading=0x7f09022a;
    public static final int loading_indicator=0x7f090228;
    public static final int manualOnly=0x7f09000b;
    public static final int pb_progress=0x7f09022b;
    public static final int pullDownFromTop=0x7f09000c;
    public static final int pullFromEnd=0x7f09000d;
    public static final int pullFromStart=0x7f09000e;
    public static final int pullUpFromBottom=0x7f09000f;
    public static final int pull_to_refresh_image=0x7f09026a;
    public static final int pull_to_refresh_progress=0x7f09026b;
    public static final int pull_to_refresh_sub_text=0x7f09026d;
    public static final int pull_to_refresh_text=0x7f09026c;
    public static final int rotate=0x7f090011;
    public static final int scrollview=0x7f090002;
    public static final int title_bar=0x7f090294;
    public static final int tv_desc=0x7f090218;
    public static final int tv_sub_title_bar=0x7f090296;
    public static final int tv_title=0x7f09008a;
    public static final int tv_title_bar=0x7f090295;
    public static final int webview=0x7f090001;
    public R$id() {}
}
