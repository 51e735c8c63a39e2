/*
 * Handles a tap on a driver row. It passes the adapter's current selected position and this row's
 * own position to the activity's selectDriver.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class DriverClickListener implements OnClickListener {

	final MyDrivesAdapter adapter;
	final int position;

	DriverClickListener(MyDrivesAdapter adapter, int position) {
		super();
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.selectDriver(adapter.selectedPosition,position);

	}

}
