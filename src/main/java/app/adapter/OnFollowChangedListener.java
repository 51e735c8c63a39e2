package app.adapter;

import android.view.View;

/**
 * Called after a follow toggle with the telrorio's user id; flag is true when now followed.
 */
public interface OnFollowChangedListener {
	public void onFollowChanged(View v,String userId,boolean flag);

}
