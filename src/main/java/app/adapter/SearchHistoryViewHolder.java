/*
 * Caches the keyword text and delete button of one item_search_history row.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SearchHistoryViewHolder {
	final SearchHistoryAdapter adapter;
	SearchHistoryViewHolder(SearchHistoryAdapter adapter) {
		this.adapter = adapter;
	};
	TextView keywordText;

	ImageView deleteButton;
}
