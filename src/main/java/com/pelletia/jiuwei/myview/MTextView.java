package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView for long mixed text (notice bodies); setMText shows styled text as given.
 */
public class MTextView extends TextView {

    public MTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMText(CharSequence text) {
        setText(text, BufferType.SPANNABLE);
    }
}
