/*
 * Circular progress indicator that draws a filled circle at the view centre and, outside it, a
 * stroked arc that grows with progress. The constructor reads the attributes first and then builds
 * both paints from them. setProgress stores the value and posts a redraw, so it can be called from
 * any thread.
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
import app.common.ScreenUtils;

public class ProgressView extends View{

    private Paint fillPaint;
    private Paint strokePaint;

    private float radius;
    private float strokeWidth;
    private float arcRadius;

    private int fillColor;
    private int strokeColor;

    private int centerX, centerY;
    private int progress;

    /**
     * Progress at which the arc closes a full circle; a progress of 90 draws half of it.
     */
    private int maxProgress = 180;

    public ProgressView(Context context, AttributeSet attrs){
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs){
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ProgressView, 0, 0);
        // Attributes are read by index in the styleable's order: radius, stroke width, fill
        // colour, stroke colour.
        radius = a.getDimension(0, ScreenUtils.dpToPx(27));
        strokeWidth = a.getDimension(1, ScreenUtils.dpToPx(3));
        fillColor = a.getColor(2, Color.TRANSPARENT);
        strokeColor = a.getColor(3, 0xCCF4378C);
        a.recycle();
        // Adding half the stroke width puts the arc's inner edge on the circle's edge; a radius of
        // 81 px and a stroke of 9 px give an arc radius of 85.5 px.
        arcRadius = radius + strokeWidth/2;
    }

    private void initPaints(){
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        centerX = getWidth()/2;
        centerY = getHeight()/2;

        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        // Zero or negative progress draws only the filled circle.
        if(progress>0) {

            // The arc is bounded by a square with side 2*arcRadius around the centre; its sweep
            // starts at -120 degrees, and a progress of 45 out of 180 sweeps 90 degrees.
            final RectF arcRect = new RectF();
            arcRect.left = centerX - arcRadius;
            arcRect.top = centerY - arcRadius;
            arcRect.right = centerX - arcRadius + 2 * arcRadius;
            arcRect.bottom = centerY - arcRadius + 2 * arcRadius;

            // 从 -120 度开始按进度比例画弧
            canvas.drawArc(arcRect, -120, 360 * ((float)progress/maxProgress), false, strokePaint);
        }
    }

    public void setProgress(int _progress){
        progress = _progress;
        postInvalidate();
    }
}
