/*
 * Int resource IDs for shared sizes: activity margins, pull-to-refresh header and indicator
 * spacing, a set of text sizes, and title bar height and padding. The constants are IDs, not
 * sizes, so they only make sense when passed to a resource lookup.
 */
package com.pelletia.common.core;

public final class R$dimen {
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080001;
    public static final int header_footer_left_right_padding=0x7f08000e;
    public static final int header_footer_top_bottom_padding=0x7f08000f;
    public static final int indicator_corner_radius=0x7f08000c;
    public static final int indicator_internal_padding=0x7f08000d;
    public static final int indicator_right_padding=0x7f08000b;
    /**
     * Text sizes are listed by name. By ID value they run small, normal, big, large, large_x,
     * followed by the title entries.
     */
    public static final int text_size_big=0x7f080004;
    public static final int text_size_large=0x7f080005;
    public static final int text_size_large_x=0x7f080006;
    public static final int text_size_normal=0x7f080003;
    public static final int text_size_small=0x7f080002;
    public static final int text_size_title=0x7f080008;
    public static final int text_size_title_bar=0x7f08000a;
    public static final int title_bar_height=0x7f080007;
    public static final int title_bar_padding=0x7f080009;
    public R$dimen() {}
}
