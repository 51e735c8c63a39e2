/*
 * Each heart is a new ImageView driven by its own AnimatorSet; running holds the sets still in
 * flight so stopAnimation can cancel them, and every set's end listener drops the set from running
 * and removes its view, so the layout holds only hearts that are still moving. Calls are meant for
 * the main thread, where the views and the list are touched.
 */
package com.pelletia.jiuwei.widget.periscope;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelletia.jiuwei.R;

import app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Hearts floating up: each startAnimation() adds a heart of a random colour at the bottom centre
 * that drifts up and sideways and fades out over 3 s, then is removed.
 */
public class PeriscopeLayout extends RelativeLayout {

    private static final int[] HEARTS = {R.drawable.periscope_heart_red, R.drawable.periscope_heart_yellow,
            R.drawable.periscope_heart_blue};

    private final Random random = new Random();
    private final List<Animator> running = new ArrayList<Animator>();

    public PeriscopeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        final ImageView heart = new ImageView(getContext());
        // Picks one of the three drawables at random.
        heart.setImageResource(HEARTS[random.nextInt(HEARTS.length)]);
        int size = ScreenUtils.dpToPx(24);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        params.addRule(CENTER_HORIZONTAL, TRUE);
        addView(heart, params);

        // Negative, so the heart moves up; at least four heart sizes even before the layout has a
        // height. e.g. height 600 px and size 72 px rise 528 px.
        float rise = -Math.max(getHeight() - size, size * 4);
        // Spread evenly over plus or minus half of the free width; e.g. width 1080 px and size 72
        // px give a drift between -504 and +504 px.
        float drift = (random.nextFloat() - 0.5f) * Math.max(getWidth() - size, size * 2);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(heart, View.TRANSLATION_Y, 0, rise),
                ObjectAnimator.ofFloat(heart, View.TRANSLATION_X, 0, drift),
                ObjectAnimator.ofFloat(heart, View.ALPHA, 1f, 0f));
        set.setDuration(3000);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs for a normal end and after a cancel alike.
                running.remove(animation);
                removeView(heart);
            }
        });
        running.add(set);
        set.start();
    }

    /** Ends every heart still floating and removes it. */
    public void stopAnimation() {
        // Iterates over a copy because cancelling a set also ends it, and its listener removes it
        // from running during the loop.
        for (Animator animator : new ArrayList<Animator>(running)) {
            animator.cancel();
        }
    }
}
