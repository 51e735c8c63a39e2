/*
 * Holds the icon and four text views of one item_recharge row so RechargeAdapter can rebind
 * recycled rows without lookups.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class RechargeViewHolder {
	final RechargeAdapter adapter;
	public RechargeViewHolder(RechargeAdapter adapter) {
		this.adapter = adapter;
	}
	ImageView iconView;
	TextView priceText;
	TextView subtitleText;
	TextView titleText;
	TextView descText;
}
