/*
 * Caches the root, icon and name views of one seller row, together with the adapter that created
 * it.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SellerViewHolder {

	RelativeLayout root = null;
	ImageView iconView = null;
	TextView nameView = null;

	final SellerAdapter adapter;

	public SellerViewHolder(SellerAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
