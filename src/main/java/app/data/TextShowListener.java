/*
 * When the animation it listens to ends, shows the target text view and starts the animator's
 * shared pulse animation on it.
 */
package app.data;

import android.view.View;
import android.view.animation.Animation;

import com.pelletia.jiuwei.widget.giftsendview.MagicTextView;

class TextShowListener implements Animation.AnimationListener
{
    final MagicTextView targetView;
    final ChatAnimator   ChatAnimator;


    TextShowListener(ChatAnimator ChatAnimator, MagicTextView targetView)
    {
        super();
        this.ChatAnimator = ChatAnimator;
        this.targetView = targetView;
    }


    public void onAnimationStart(Animation animation) {
    }


    public void onAnimationEnd(Animation animation)
    {
        // Made visible only after the first animation ends, so the pulse starts on a visible view.
        targetView.setVisibility(View.VISIBLE);
        targetView.startAnimation(ChatAnimator.pulseAnimation);
    }


    public void onAnimationRepeat(Animation animation) {
    }
}
