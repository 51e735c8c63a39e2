/*
 * Handles a tap on a telrorio row. It passes the adapter's context and the row bean's userid,
 * niceno, roomno and bigheadpic to onTelrorioClick, which FocusedTelrorioAdapter inherits from
 * TelrorioBaseAdapter.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class TelrorioItemClickListener implements OnClickListener {
	final FocusedTelrorioAdapter adapter;
	final int position;

	TelrorioItemClickListener(FocusedTelrorioAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.onTelrorioClick(adapter.context,
				adapter.emcees.get(position).getUserid(), adapter.emcees
						.get(position).getNiceno(), adapter.emcees
						.get(position).getRoomno(), adapter.emcees
						.get(position).getBigheadpic());
	}

}
