/*
 * Click listener for recharge-record rows. It holds a reference to its adapter and has no row
 * position.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class RechargeRecordClickListener implements OnClickListener {
	
	final RechargeRecordAdapter adapter;

	RechargeRecordClickListener(RechargeRecordAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		
	}

}
