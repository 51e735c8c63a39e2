/*
 * Toggles the follow state of one row's bean and updates its icon. It then reports the new state
 * to the adapter's OnFollowChangedListener.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.pelletia.jiuwei.R;

class FollowClickListener implements OnClickListener {

	final FocusedTelrorioAdapter adapter;
	final int position;

	FollowClickListener(FocusedTelrorioAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (v instanceof ImageView) {
			ImageView flowImageView = (ImageView) v;
			// A null isfriend is first treated as "1" (followed). The next check then flips it to
			// "0", so a first tap on a null entry unfollows.
			if(adapter.emcees.get(position).getIsfriend()==null)
				adapter.emcees.get(position).setIsfriend("1");
			// "0" becomes "1" with the followed icon. Any other value becomes "0" with the follow
			// icon.
			if (adapter.emcees.get(position).getIsfriend().equals("0")) {
				adapter.emcees.get(position).setIsfriend("1");
				flowImageView.setImageResource(R.drawable.followed);
			} else {
				flowImageView.setImageResource(R.drawable.follow);
				adapter.emcees.get(position).setIsfriend("0");
			}
		}
		// Runs even when v is not an ImageView. In that case isfriend is unchanged and may still
		// be null. The flag is true only when isfriend is now "1".
		adapter.listener.onFollowChanged(v, adapter.emcees.get(position)
				.getUserid(), adapter.emcees.get(position).getIsfriend()
				.equals("1"));
	}
}
