package app.adapter;

import android.view.View;

/**
 * Opens the telrorio at this position, reading the list when clicked rather than when bound.
 */
class TelrorioClickListener implements View.OnClickListener {

	final TelrorioAdapter adapter;

	final int position;

	TelrorioClickListener(TelrorioAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.onTelrorioClick(adapter.context, adapter.telrorioList.get(position).getUserid(), adapter.telrorioList.get(position).getNiceno(), adapter.telrorioList.get(position).getRoomno(),
				adapter.telrorioList.get(position).getBigheadpic());
	}

}
