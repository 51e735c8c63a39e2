/*
 * Caches the views of one item_rank row for RankAdapter: two circular avatars, the rank text and
 * medal image, three text fields and the level icon.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.widget.CircleImageView;

class RankViewHolder {
	final RankAdapter adapter;
	RankViewHolder(RankAdapter adapter) {
		this.adapter = adapter;
	}

   CircleImageView rank_cir;
   CircleImageView rank_top;
   TextView rank;
   ImageView rank_iv;
   TextView channel_title;
   TextView channel_label;
   TextView channel_room_id;
   ImageView rank_level_iv;
}
