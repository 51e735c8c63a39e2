package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one telrorio row's views, found once at inflation.
 */
class TelrorioHolder {

	final TelrorioAdapter adapter;

	RelativeLayout root;

	/** 状态图标 */
	ImageView statusIcon;
	/** 头像 */
	ImageView avatar;

	TextView followerCount;
	TextView nameText;

	TelrorioHolder(TelrorioAdapter adapter) {
		this.adapter = adapter;
	}

}
