/*
 * Shows past search keywords as rows, each with a delete button. The adapter keeps the listener
 * supplied at construction. Each bind attaches a HistoryClickListener to the delete button, and
 * that listener reports the row's keyword. What the click then does is decided by the listener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.SearchHistory;

import java.util.List;

public class SearchHistoryAdapter extends BaseAdapter {
	private Context context;
	/**
	 * items and historyListener are package-private so HistoryClickListener can read them at click
	 * time.
	 */
	List<SearchHistory> items;
	OnHistoryClickListener historyListener;

	public SearchHistoryAdapter(Context context, List<SearchHistory> items,
			OnHistoryClickListener listener) {
		this.context = context;
		this.items = items;
		historyListener = listener;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		SearchHistoryViewHolder holder = null;
		if (convertView == null) {
			holder = new SearchHistoryViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_search_history, null);
			holder.keywordText = (TextView) convertView
					.findViewById(R.id.keyword_text);

			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.delete_button);

			convertView.setTag(holder);
		} else {
			holder = (SearchHistoryViewHolder) convertView.getTag();
		}

		holder.keywordText.setText(items.get(position).getKeyword());
		// Replaced on every bind so a recycled row reports the keyword at its current position.
		holder.deleteButton.setOnClickListener(new HistoryClickListener(this,position));

		return convertView;
	}
}
