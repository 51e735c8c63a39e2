/*
 * Caches the root, icon, title and description views of one privilege row, along with the adapter
 * that created it.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PrivilegeViewHolder {

	RelativeLayout root = null;
	ImageView iconView = null;
	TextView titleView = null;
	TextView descView = null;

	final PrivilegeAdapter adapter;

	public PrivilegeViewHolder(PrivilegeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
