/*
 * Assigns an int identifier to each dimension name, with every value under the 0x7f08 prefix. The
 * 38 low bytes run from 0x00 to 0x25 with no gap and no repeat, so each name maps to its own
 * entry. Being compile-time constants, these numbers are copied into every class that uses them,
 * so editing one requires recompiling its readers.
 */
package com.pelletia.jiuwei;

/**
 * 尺寸样式
 */
public final class R$dimen {
    public static final int abc_action_bar_default_height=0x7f080012;
    public static final int abc_action_bar_icon_vertical_padding=0x7f080013;
    public static final int abc_action_bar_progress_bar_size=0x7f08001a;
    public static final int abc_action_bar_stacked_max_height=0x7f080019;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f080011;
    public static final int abc_action_bar_subtitle_bottom_margin=0x7f080017;
    public static final int abc_action_bar_subtitle_text_size=0x7f080015;
    public static final int abc_action_bar_subtitle_top_margin=0x7f080016;
    public static final int abc_action_bar_title_text_size=0x7f080014;
    public static final int abc_action_button_min_width=0x7f080018;
    public static final int abc_config_prefDialogWidth=0x7f080010;
    public static final int abc_dropdownitem_icon_width=0x7f080020;
    public static final int abc_dropdownitem_text_padding_left=0x7f08001e;
    public static final int abc_dropdownitem_text_padding_right=0x7f08001f;
    public static final int abc_panel_menu_list_width=0x7f08001b;
    public static final int abc_search_view_preferred_width=0x7f08001d;
    public static final int abc_search_view_text_min_width=0x7f08001c;
    /**
     * activity_horizontal_margin and activity_vertical_margin hold the two lowest indices, 0x00
     * and 0x01, although they appear after the abc_ group in the list.
     */
    public static final int activity_horizontal_margin=0x7f080000;
    public static final int activity_vertical_margin=0x7f080001;
    public static final int dialog_fixed_height_major=0x7f080023;
    public static final int dialog_fixed_height_minor=0x7f080024;
    public static final int dialog_fixed_width_major=0x7f080021;
    public static final int dialog_fixed_width_minor=0x7f080022;
    public static final int header_footer_left_right_padding=0x7f08000e;
    public static final int header_footer_top_bottom_padding=0x7f08000f;
    public static final int indicator_corner_radius=0x7f08000c;
    public static final int indicator_internal_padding=0x7f08000d;
    public static final int indicator_right_padding=0x7f08000b;
    /**
     * Holds the top index 0x25 (37 in decimal), which together with index 0x00 gives the 38
     * entries; the next free value is 0x7f080026.
     */
    public static final int ksw_md_thumb_ripple_size=0x7f080025;
    public static final int text_size_big=0x7f080004;
    public static final int text_size_large=0x7f080005;
    public static final int text_size_large_x=0x7f080006;
    public static final int text_size_normal=0x7f080003;
    public static final int text_size_title=0x7f080008;
    public static final int text_size_title_bar=0x7f08000a;
    public static final int title_bar_height=0x7f080007;
    public static final int title_bar_padding=0x7f080009;
    /**
     * Declared last yet has index 0x02, below text_size_normal at 0x03; the numbers carry no size
     * order.
     */
    public static final int text_size_small=0x7f080002;
}
