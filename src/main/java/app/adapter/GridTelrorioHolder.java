/*
 * Holds one grid cell's container, avatar, live badge and name views, which are looked up once at
 * inflation.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class GridTelrorioHolder {

	final GridTelrorioAdapter adapter;

	RelativeLayout container;

	/** 头像 */
	ImageView avatar;
	ImageView liveBadge;

	TextView nameText;

	GridTelrorioHolder(GridTelrorioAdapter adapter) {
		this.adapter = adapter;
	}

}
