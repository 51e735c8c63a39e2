/*
 * Caches the root, unread marker, title, time and content views of one notice row.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class NoticeViewHolder {

	RelativeLayout root = null;
	ImageView unreadIcon = null;
	TextView titleView = null;
	TextView timeView = null;
	TextView contentView = null;

}
