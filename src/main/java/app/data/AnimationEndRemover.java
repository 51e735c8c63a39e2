/*
 * Animation listener that, when an animation ends, clears it from its view and removes that view
 * from the owning ChatAnimator's container. Start and repeat events do nothing.
 */
package app.data;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndRemover implements Animation.AnimationListener {
	final ChatAnimator owner;
	private View view;

	public AnimationEndRemover(ChatAnimator owner,
							   View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
		owner.container.removeView(view);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}
}
