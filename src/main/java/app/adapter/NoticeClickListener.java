/*
 * Opens a tapped notice and marks it read. The bean is updated, the detail screen is started with
 * it, and the adapter redraws its rows.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.pelletia.jiuwei.ui.activity.NoticesDetailActivity;

class NoticeClickListener implements OnClickListener {

	final NoticeAdapter adapter;
	final int position;

	NoticeClickListener(NoticeAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		// The read flag is set before notifyDataSetChanged, so the rebind sees "1" and hides the
		// unread marker.
		adapter.notices.get(position).setRead("1");
		NoticesDetailActivity.start(adapter.context, adapter.notices.get(position));
		adapter.notifyDataSetChanged();
	}

}
