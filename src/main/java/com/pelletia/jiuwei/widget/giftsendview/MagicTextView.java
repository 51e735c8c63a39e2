package com.pelletia.jiuwei.widget.giftsendview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text of the gift combo count ("X3") in the gift banner of the live room.
 */
public class MagicTextView extends TextView {

    public MagicTextView(Context context) {
        super(context);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
