/*
 * Maps each color name to a fixed int identifier, so code can name a color by constant instead of
 * by a literal number. All 74 values share the 0x7f07 prefix and differ only in the low byte,
 * which runs from 0x00 to 0x49 with no gap and no repeat, so each name picks one distinct entry.
 * The class holds no state and no methods. Every field is a static final int set from a literal,
 * so Java copies the number into each class that reads it, and a changed value only reaches
 * callers that are compiled again.
 */
package com.pelletia.jiuwei;

public final class R$color {
    /**
     * Declared first but holds the highest index in the range, 0x49 (73 in decimal, the 74th entry
     * counting from 0x00). Declaration order here does not follow the numbers, so the next unused
     * value has to be found by scanning, and it is 0x7f07004a.
     */
    public static final int abc_search_url_text_holo=0x7f070049;
    public static final int abc_search_url_text_normal=0x7f07000c;
    public static final int abc_search_url_text_pressed=0x7f07000e;
    public static final int abc_search_url_text_selected=0x7f07000d;
    public static final int avatar_boder_color=0x7f070045;
    public static final int background_tab_pressed=0x7f07002b;
    public static final int bantouming_nonet=0x7f070025;
    public static final int bantouming_white_room=0x7f070028;
    public static final int bantouming_white=0x7f070029;
    public static final int bantouming=0x7f070024;
    public static final int black=0x7f070002;
    public static final int black_pressed=0x7f070003;
    public static final int blue=0x7f07000a;
    public static final int blue_dark=0x7f070018;
    public static final int divider_color=0x7f070026;
    public static final int find_bg_color=0x7f07003c;
    public static final int find_split_line=0x7f07003d;
    public static final int five_color=0x7f070013;
    public static final int four_color=0x7f070012;
    public static final int green=0x7f070009;
    /**
     * grey, gray and gray2 are three separate entries (low bytes 0x06, 0x17 and 0x16), and so are
     * red and red1; picking the wrong spelling still compiles but refers to a different color.
     */
    public static final int grey=0x7f070006;
    public static final int grey_pressed=0x7f070007;
    public static final int line=0x7f070015;
    public static final int liveroom_bg=0x7f07001a;
    public static final int main_bg=0x7f070014;
    /**
     * Index 0x00, the lowest in the range, even though it sits in the middle of the list.
     */
    public static final int nav_bg=0x7f070000;
    public static final int no_back=0x7f070019;
    public static final int red1=0x7f07001b;
    public static final int red=0x7f070008;
    public static final int second_color=0x7f070010;
    public static final int text_black=0x7f070020;
    public static final int text_dark_gray=0x7f07001d;
    public static final int text_pale_black=0x7f07001c;
    public static final int thrid_color=0x7f070011;
    public static final int touming=0x7f070023;
    public static final int white=0x7f070004;
    public static final int white_pressed=0x7f070005;
    public static final int bantouming_room=0x7f070027;
    public static final int beforelogin_1=0x7f07002c;
    public static final int beforelogin_2=0x7f07002d;
    public static final int beforelogin_3=0x7f07002e;
    public static final int beforelogin_4=0x7f07002f;
    public static final int gold_color=0x7f070040;
    public static final int gray=0x7f070017;
    public static final int gray2=0x7f070016;
    public static final int head_text_color=0x7f07000b;
    public static final int heise_touming=0x7f070041;
    public static final int heise_toumingd=0x7f070043;
    public static final int heise_toumingdd=0x7f070044;
    public static final int holo_blue_bright=0x7f070047;
    public static final int holo_blue_dark=0x7f070046;
    public static final int juhuangse=0x7f070042;
    public static final int main_color=0x7f07000f;
    public static final int mobile_content_gonggao=0x7f070032;
    public static final int mobile_content_gsg=0x7f070031;
    public static final int mobile_content_nick=0x7f070030;
    public static final int person_bg=0x7f070034;
    public static final int room_textcolor1=0x7f07003e;
    public static final int room_textcolor2=0x7f07003f;
    public static final int second_bb_color=0x7f070033;
    public static final int slider_bg=0x7f070038;
    public static final int slider_trans_bg=0x7f070039;
    public static final int tab_bg=0x7f070037;
    public static final int tb_munion_item_force=0x7f070048;
    public static final int text_darker_gray=0x7f070021;
    public static final int text_gray=0x7f07001e;
    public static final int text_pale_gray=0x7f07001f;
    public static final int text_pink=0x7f07003a;
    public static final int text_transport_pink=0x7f07003b;
    public static final int text_white=0x7f070022;
    public static final int title_bg=0x7f070035;
    public static final int title_black=0x7f070036;
    public static final int transparent=0x7f070001;
    public static final int zhiboanniuwenzi=0x7f07002a;
}
