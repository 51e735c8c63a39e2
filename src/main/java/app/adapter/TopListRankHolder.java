/*
 * Holds one ranking row's picture and title views for reuse.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TopListRankHolder {

	final TopListRankAdapter adapter;
	ImageView avatar;
	TextView title;

	TopListRankHolder(TopListRankAdapter adapter) {
		this.adapter = adapter;
	}

}
