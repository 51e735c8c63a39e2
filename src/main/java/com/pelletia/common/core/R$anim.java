/*
 * Int resource IDs for four slide animations, in and out at the top and bottom edges.
 */
package com.pelletia.common.core;

public final class R$anim {
    public static final int slide_in_from_bottom=0x7f04002e;
    public static final int slide_in_from_top=0x7f04002f;
    public static final int slide_out_to_bottom=0x7f040032;
    public static final int slide_out_to_top=0x7f040033;
    public R$anim() {}
}
