/*
 * Holds the avatar, name, info and status views of one driver row, stored as its tag.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DriverViewHolder {

	RelativeLayout root = null;
	ImageView avatarView = null;
	TextView nameView = null;
	TextView infoView = null;
	ImageView statusView = null;

}
