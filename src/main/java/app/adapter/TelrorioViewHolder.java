package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views of one telrorio row, resolved once at inflation and stored as the row's tag.
 */
class TelrorioViewHolder {

	LinearLayout itemLayout;
	RelativeLayout root;
	LinearLayout telrorioItem; // telrorio item

	ImageView logoView;// 主播头像
	ImageView levelView;// 主播等级
	TextView nameView;// 主播名字
	ImageView followView;// 关注

}
