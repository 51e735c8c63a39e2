/*
 * Caches the root, title, content, status and date views of one recharge-record row.
 */
package app.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class RechargeRecordViewHolder {
	
	RelativeLayout root = null;
	TextView titleView = null;
	TextView contentView = null;
	TextView statusView = null;
	
	TextView dateView = null;

}
