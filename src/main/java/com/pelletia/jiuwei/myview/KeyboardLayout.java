package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Root layout that tells its listener when the soft keyboard shows or hides, seen as the layout
 * shrinking or growing back by more than a quarter of its height.
 */
public class KeyboardLayout extends RelativeLayout {

    public static final int KEYBOARD_HIDDEN = -2;
    public static final int KEYBOARD_SHOWN = -3;

    private DialogActionListener listener;

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnkbdStateListener(DialogActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldh == 0 || Math.abs(oldh - h) < oldh / 4) {
            return;
        }
        if (listener != null) {
            listener.onAction(h < oldh ? KEYBOARD_SHOWN : KEYBOARD_HIDDEN);
        }
    }
}
