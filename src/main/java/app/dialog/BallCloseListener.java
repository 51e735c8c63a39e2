/*
 * Click handler that dismisses the BallHintDialog it was built with; that dialog attaches it to
 * its close button in initViews.
 */
package app.dialog;

import android.view.View;

class BallCloseListener implements View.OnClickListener {
    final BallHintDialog owner;

    BallCloseListener(BallHintDialog d) {
        this.owner = d;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }
}
