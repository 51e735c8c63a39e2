/*
 * Forwards a click on one search-history row to the adapter's history listener, passing the
 * keyword read from the row's position when the click happens.
 */
package app.adapter;

import android.view.View;

class HistoryClickListener implements View.OnClickListener {
	final SearchHistoryAdapter owner;
	final int position;
	HistoryClickListener(SearchHistoryAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.historyListener.onHistoryClick(v, owner.items.get(position).getKeyword());
	}

}
