/*
 * Holds the root, an icon and three text views: a title, a subtitle and a value.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class SimpleItemViewHolder {

	RelativeLayout root = null;
	ImageView iconView = null;
	TextView titleView = null, subtitleView = null, valueView = null;

}
