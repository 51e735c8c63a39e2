/*
 * Scrolls its text sideways by moving the view's scroll position 2 px every 10 ms through its own
 * message queue. The text width is measured at the first draw after each setText, and run uses it
 * to wrap around. start queues run, stop ends the repost loop, and restart also puts the text back
 * at its start.
 */
package com.pelletia.jiuwei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MarqueeTextView extends TextView implements Runnable {
    private int textWidth;
    private boolean stopped = false;
    private boolean measured = false;
    private int offset;

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setText clears the flag, so new text is measured again at the next draw.
        if (!measured) {
            getTextWidth();
            measured = true;
        }
    }

    private void getTextWidth() {
        TextPaint paint = getPaint();
        String str = getText().toString();
        textWidth = (int) paint.measureText(str);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        measured = false;
    }

    /**
     * 这里是滚动的实现过程
     */
    public void run() {

        offset += 2;

        scrollTo(offset, 0);



        if (stopped) {
        } else {
            // For example, with 300 px of text in a 200 px view, the text has left on the left
            // once scrollX reaches 300, so scrolling to -200 brings it back in from the right
            // edge.
            if (getScrollX() >= textWidth) {
                scrollTo(-getWidth(), 0);
                offset = -getWidth();
            }
            postDelayed(this, 10);
        }

    }

    /**
     * 开始滚动
     */
    public void start() {

        stopped = false;
        // Removing the queued run first keeps a second start from running two loops at twice the
        // speed.
        removeCallbacks(this);
        post(this);

    }

    /**
     * 停止滚动
     */
    public void stop() {
        stopped = true;
    }

    public void restart() {

        offset = 0;

        start();
    }
}
