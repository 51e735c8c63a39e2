/*
 * Declares a single int identifier, 0x7f0b0000, for abc_max_action_buttons.
 */
package com.pelletia.jiuwei;

public final class R$integer {
    public static final int abc_max_action_buttons=0x7f0b0000;
}
