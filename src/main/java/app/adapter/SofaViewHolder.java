/*
 * Caches the avatar, badge and caption views of one item_sofa row for SofaAdapter.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class SofaViewHolder {
	final SofaAdapter adapter;
	 public SofaViewHolder(SofaAdapter adapter) {
		this.adapter = adapter;
	}
	 ImageView avatarView;

	 ImageView sofaBadge;

	 TextView nameText;
}
