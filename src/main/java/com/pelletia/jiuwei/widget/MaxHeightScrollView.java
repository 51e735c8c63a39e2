/*
 * ScrollView whose height is capped at half the screen height, whatever height its parent offers.
 */
package com.pelletia.jiuwei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.common.ScreenUtils;

public class MaxHeightScrollView extends ScrollView {

    public MaxHeightScrollView(Context context) {
        super(context);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the screen height cannot be read, the parent's original spec is used.
        try {
            // 最大高度为屏幕高度的一半
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    ScreenUtils.getScreenHeight() / 2, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
