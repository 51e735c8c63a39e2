/*
 * Holds the icon, title and divider views of one recharge-channel row, stored as the row's tag.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChannelViewHolder {
	RelativeLayout root = null;
	ImageView iconView = null;
	TextView titleView = null;
	View divider = null;

}
