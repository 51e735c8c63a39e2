/*
 * Wraps ViewPager with a switch for swiping and a tap callback. When swiping is on, touches go to
 * ViewPager as usual. When it is off, the pager never intercepts and swallows the touches that
 * reach it without paging. In both cases, an ACTION_UP that reaches onTouchEvent close to its
 * ACTION_DOWN, within the touch slop on both axes, calls the single-touch listener.
 */
package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * ViewPager whose swiping can be turned off (setEnSideslip) and which reports taps on a page to
 * its single-touch listener.
 */
public class MyViewPager extends ViewPager {

    /**
     * This is true by default, so swiping works until it is turned off.
     */
    private boolean sideslip = true;
    private BannerClickCallback singleTouchListener;
    private float downX;
    private float downY;

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnSideslip(boolean enabled) {
        this.sideslip = enabled;
    }

    public void setOnSingleTouchListener(BannerClickCallback listener) {
        this.singleTouchListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is off, this never intercepts, so the pages' own child views keep their
        // touches.
        return sideslip && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && singleTouchListener != null) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // A movement of less than the touch slop on both axes counts as a tap, and a longer
            // one counts as a swipe.
            if (Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop) {
                singleTouchListener.onBannerClick();
            }
        }
        // When swiping is off, this returns true so the pager keeps getting the touches through
        // ACTION_UP, which tap detection needs, while ViewPager never sees them.
        return sideslip ? super.onTouchEvent(ev) : true;
    }
}
