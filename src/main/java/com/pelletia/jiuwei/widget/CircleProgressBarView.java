/*
 * Draws a ring with a progress arc over it, starting at twelve o'clock and sweeping clockwise in
 * proportion to progress/max. Styling is read once from the CircleProgressBar attributes in the
 * constructor. setProgress only stores the value, so the caller must invalidate() to see it.
 */
package com.pelletia.jiuwei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.pelletia.jiuwei.R;

public class CircleProgressBarView extends View {

    public float progress = 0;
    private int ringColor;
    private Paint paint;
    private int progressColor;
    private float radius;
    private int fillMode;
    private float strokeWidth;
    private float max;
    private Context context;

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);// 设置是否使用抗锯齿
        paint.setStyle(Paint.Style.STROKE);// 设置绘制的样式

        // 初始化属性
        initAttributes(attrs);
    }

    /**
     * Values below 0 or above max are ignored and keep the old progress; 0 and max themselves are
     * accepted.
     */
    public synchronized void setProgress(float progress) {
        if (progress < 0) {
            return;
        }

        if (progress > this.max) {
            return;
        }
        this.progress = progress;

    }

    public float getMax() {
        return max;
    }

    // 初始化属性
    private void initAttributes(AttributeSet attrs) {

        // The indices are positions in the CircleProgressBar styleable, so they must follow the
        // order in which its attributes are declared.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        radius = mTypedArray.getFloat(3, 120);
        ringColor = mTypedArray.getColor(1, context.getResources().getColor(R.color.transparent));
        progressColor = mTypedArray.getColor(2, Color.RED);
        fillMode = mTypedArray.getInt(4, 0);
        strokeWidth = mTypedArray.getFloat(0, 10);
        max = mTypedArray.getFloat(5, 180);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        // 获取圆心的x坐标
        int centreWidth = getWidth() / 2;
        // 获取圆心的y坐标
        int centreHeight = centreWidth;
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Centre y reuses half the width, so the ring is centred only in a square view; the ring
        // is drawn first so the arc lands on top.
        canvas.drawCircle(centreWidth, centreHeight, radius, paint);

        // 画园弧,即进度
        paint.setColor(progressColor);
        boolean isFill = false;
        // fillMode 0 strokes the arc; any other value fills it with useCenter true, giving a pie
        // wedge.
        if (fillMode == 0) {
            paint.setStyle(Paint.Style.STROKE);
        } else {
            paint.setStyle(Paint.Style.FILL);
            isFill = true;
        }

        // Angle 270 is twelve o'clock; with the default max of 180, progress 45 sweeps 360*45/180
        // = 90 degrees.
        canvas.drawArc(new RectF(centreWidth - radius, centreHeight - radius,
                centreWidth + radius, centreHeight + radius), 270, 360 * progress
                / max, isFill, paint);

    }
}
