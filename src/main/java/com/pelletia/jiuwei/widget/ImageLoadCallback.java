/*
 * Glide listener for a gift GIF whose view's removal is timed from the GIF itself: the delays of
 * all frames are added up and the removal is posted after that sum.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Plays a loaded gift GIF once and removes its view from the layout when it ends (at once when
 * loading fails).
 */
class ImageLoadCallback implements RequestListener<Integer, GifDrawable> {

    /**
     * Held as a ViewGroup because only its posting methods are used here.
     */
    final ViewGroup container;
    final View view;

    ImageLoadCallback(AnimationLayout container, ImageView view) {
        this.container = container;
        this.view = view;
    }

    @Override
    public boolean onException(Exception e, Integer model, Target<GifDrawable> target, boolean isFirstResource) {
        container.post(new ViewRemovalTask(this));
        // Returning false leaves Glide to update the target itself.
        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Integer model, Target<GifDrawable> target,
                                   boolean isFromMemoryCache, boolean isFirstResource) {
        GifDecoder decoder = resource.getDecoder();
        int duration = 0;
        // e.g. 20 frames with 50 ms delays give 1000 ms, one full pass of the animation.
        for (int i = 0; i < decoder.getFrameCount(); i++) {
            duration += decoder.getDelay(i);
        }
        // With a single loop, that one pass is the whole time the view stays.
        resource.setLoopCount(1);
        container.postDelayed(new ViewRemovalTask(this), duration);
        return false;
    }
}
