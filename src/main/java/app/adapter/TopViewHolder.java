/*
 * Caches the nickname text and rank badge of one item_hot_top row.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class TopViewHolder {
	final HotTopAdapter adapter;
	 public TopViewHolder(HotTopAdapter adapter) {
		this.adapter = adapter;
	}
   TextView nameText;
   ImageView rankBadge;
}
