/*
 * Caches the child views of one item_hot_search row so HotSearchAdapter can rebind a recycled row
 * without repeating findViewById lookups.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class HotSearchViewHolder {

	LinearLayout rootLayout;
	RelativeLayout rankContainer;
	LinearLayout tagContainer;

	ImageView avatar;
	ImageView genderIcon;
	ImageView rankIcon;
	ImageView vipIcon;
	
	TextView titleText;
	ImageView flagIcon;
	TextView subtitleText;
	TextView tagText;

	TextView descText;
}
