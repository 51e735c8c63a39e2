package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays an animated GIF resource in a loop. A resource that is no GIF is shown as a still
 * background.
 */
public class GifMovieView extends View {

    private Movie movie;
    private long movieStart;

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int resId) {
        movie = null;
        try {
            movie = Movie.decodeStream(getResources().openRawResource(resId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (movie == null || movie.duration() <= 0) {
            movie = null;
            setBackgroundResource(resId);
        } else {
            setBackgroundDrawable(null);
            movieStart = SystemClock.uptimeMillis();
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (movie != null) {
            setMeasuredDimension(resolveSize(movie.width(), widthMeasureSpec), resolveSize(movie.height(), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (movie != null) {
            movie.setTime((int) ((SystemClock.uptimeMillis() - movieStart) % movie.duration()));
            movie.draw(canvas, 0, 0);
            postInvalidateOnAnimation();
        }
    }
}
