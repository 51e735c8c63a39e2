package app.adapter;

import android.view.View;

/**
 * Opens the telrorio at this position, reading the list at click time rather than bind time.
 */
class FocusedTelrorioClickListener implements View.OnClickListener {

	final FocusedTelrorioAdapter2 adapter;

	final int position;

	FocusedTelrorioClickListener(FocusedTelrorioAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.onTelrorioClick(adapter.context, adapter.telrorioList.get(position).getUserid(), adapter.telrorioList.get(position).getNiceno(), adapter.telrorioList.get(position).getRoomno(),
				adapter.telrorioList.get(position).getBigheadpic());
	}

}
