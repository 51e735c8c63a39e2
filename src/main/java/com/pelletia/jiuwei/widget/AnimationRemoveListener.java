/*
 * Removes one child view from an AnimationLayout when an animator finishes, so the view stays on
 * screen for the whole animation.
 */
package com.pelletia.jiuwei.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class AnimationRemoveListener extends AnimatorListenerAdapter {

    final AnimationLayout layout;
    private View view;

    public AnimationRemoveListener(AnimationLayout layout, View view) {
        super();
        this.layout = layout;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation removes the
        // view too.
        layout.removeView(view);
    }

}
