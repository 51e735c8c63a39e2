package app.adapter;

import android.view.View;

/**
 * Opens the tapped grid telrorio, reading the list at click time rather than bind time.
 */
class GridTelrorioClickListener implements View.OnClickListener {

	final GridTelrorioAdapter adapter;

	final int position;

	GridTelrorioClickListener(GridTelrorioAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		adapter.onTelrorioClick(adapter.context, adapter.telrorioList.get(position).getUserid(), adapter.telrorioList.get(position).getNiceno(), adapter.telrorioList.get(position).getRoomno(),
				adapter.telrorioList.get(position).getBigheadpic());
	}

}
