/*
 * Int resource IDs for pull-to-refresh flip and rotate images, the back and load-failure icons,
 * and the indicator arrow with its top and bottom backgrounds.
 */
package com.pelletia.common.core;

public final class R$drawable {
    public static final int default_ptr_flip=0x7f020084;
    public static final int default_ptr_rotate=0x7f020085;
    public static final int ic_back_white=0x7f0200f4;
    public static final int ic_load_faield=0x7f0200f9;
    public static final int indicator_arrow=0x7f0200fb;
    public static final int indicator_bg_bottom=0x7f0200fc;
    public static final int indicator_bg_top=0x7f0200fd;
    public R$drawable() {}
}
