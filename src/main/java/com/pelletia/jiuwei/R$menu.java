/*
 * Declares one menu identifier, 0x7f0d0000, the first index under its prefix.
 */
package com.pelletia.jiuwei;

public final class R$menu {
    public static final int telrorio_room_camera_popup_menu=0x7f0d0000;
}
