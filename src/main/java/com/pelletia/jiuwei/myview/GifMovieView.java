/*
 * Decodes a raw resource with Movie and draws the frame that matches the time since playback
 * started, asking for a new draw every frame. If decoding fails or the result has no duration, the
 * movie is dropped and the resource is set as the view's background. The view measures itself to
 * the movie's size, or to the suggested minimum size when no movie is set.
 */
package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF resource in a loop. A resource that is no GIF is shown as a still
 * background.
 */
public class GifMovieView extends View {

    /**
     * This is non-null only while a playable GIF is loaded; onMeasure and onDraw both branch on
     * it.
     */
    private Movie movie;
    /**
     * Holds the uptime in milliseconds when the current movie was set, used as time zero for the
     * frames.
     */
    private long movieStart;

    public GifMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMovieResource(int resId) {
        // Clears the previous movie first, so a failed decode cannot leave the old animation
        // playing.
        movie = null;
        InputStream is = null;
        try {
            is = getResources().openRawResource(resId);
            movie = Movie.decodeStream(is);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        // A duration of 0 or less also means a still image, and it would make the modulo in onDraw
        // divide by zero. Such a resource is shown as a background instead.
        if (movie == null || movie.duration() <= 0) {
            movie = null;
            setBackgroundResource(resId);
        } else {
            // Removes any background left from an earlier still image, so it is not drawn under
            // the animation.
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
            // The modulo loops playback. With a duration of 1000 ms and 2500 ms elapsed, the frame
            // at 500 ms is drawn.
            movie.setTime((int) ((SystemClock.uptimeMillis() - movieStart) % movie.duration()));
            movie.draw(canvas, 0, 0);
            // Schedules the next frame, so the view keeps redrawing for as long as a movie is set.
            postInvalidateOnAnimation();
        }
    }
}
