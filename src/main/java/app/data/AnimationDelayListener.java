/*
 * When an animation ends, schedules the chat animator's next step as handler message 0.
 */
package app.data;

import android.view.animation.Animation;

class AnimationDelayListener implements Animation.AnimationListener
{
    final ChatAnimator ChatAnimator ;


    AnimationDelayListener(ChatAnimator ChatAnimator)
    {
        super();
        this.ChatAnimator = ChatAnimator;
    }

    public void onAnimationStart(Animation animation) {
    }


    public void onAnimationEnd(Animation animation)
    {
        int queue = 1;
        // The delay shrinks as the queue grows, and a null or empty queue keeps the divisor at 1.
        // Example: an interval of 3000 ms with 4 queued gives 750 ms.
        if (ChatAnimator.messageQueue != null && ChatAnimator.messageQueue.size() > 0 ) {
            queue = ChatAnimator.messageQueue.size();
        }
        ChatAnimator.handler.sendEmptyMessageDelayed(0, ChatAnimator.intervalMillis/queue);
    }


    public void onAnimationRepeat(Animation animation) {
    }
}
