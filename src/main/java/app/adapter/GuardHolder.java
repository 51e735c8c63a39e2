/*
 * Holds a guard slot's avatar, medal icon and name views for reuse.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class GuardHolder {

	final GuardAdapter adapter;

	/** 头像 */
	ImageView icon;
	/** 守护圖標 */
	ImageView guardIcon;
	TextView nameText;

	public GuardHolder(GuardAdapter adapter) {
		this.adapter = adapter;
	}

}
