package com.pelletia.jiuwei.myview;

/**
 * Told by KeyboardLayout when the soft keyboard shows (KeyboardLayout.KEYBOARD_SHOWN, -3) or
 * hides (KeyboardLayout.KEYBOARD_HIDDEN, -2).
 */
public interface DialogActionListener {
    void onAction(int action);
}
