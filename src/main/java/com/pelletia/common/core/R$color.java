/*
 * Int resource IDs for the shared color palette. Black, grey and white each have a _pressed
 * companion entry, and red, green, blue, transparent and nav_bg stand alone.
 */
package com.pelletia.common.core;

public final class R$color {
    public static final int black=0x7f070002;
    public static final int black_pressed=0x7f070003;
    public static final int blue=0x7f07000a;
    public static final int green=0x7f070009;
    public static final int grey=0x7f070006;
    public static final int grey_pressed=0x7f070007;
    public static final int head_text_color=0x7f07000b;
    public static final int nav_bg=0x7f070000;
    public static final int red=0x7f070008;
    public static final int transparent=0x7f070001;
    public static final int white=0x7f070004;
    public static final int white_pressed=0x7f070005;
    public R$color() {}
}
