/*
 * Toggles the follow state on the telrorio card. It flips the dialog's following field, restyles
 * the follow button and reports the new state through the dialog's action listener.
 */
package app.dialog;

import android.view.View;

import com.pelletia.jiuwei.R;

class UserInfoFollowListener implements View.OnClickListener {
    final UserInfoDialog owner;

    UserInfoFollowListener(UserInfoDialog d) {
        this.owner = d;
    }

    @Override
    public void onClick(View v) {
        // Without an action listener a tap changes nothing, neither the state nor the button.
        if (owner.actionListener != null) {
            // The shared field is flipped, so a later bindTelrorio redraws the button in the
            // toggled state.
            owner.following = !owner.following;
            if (owner.following) {
                owner.followButton.setBackgroundResource(R.drawable.follow_button_activated);
                owner.followButton.setText(R.string.followed);
            } else {
                owner.followButton.setBackgroundResource(R.drawable.follow_button);
                owner.followButton.setText(R.string.follow);
            }
            // Reports the new state after the button is restyled; for example, true means the
            // button now shows "followed".
            owner.actionListener.onCompleteWithFlag(owner.following);
        }
    }
}
