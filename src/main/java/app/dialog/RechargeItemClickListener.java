/*
 * Passes the tapped row position of RechargeDialog to its listener when one is set, then dismisses
 * the dialog whether or not a listener exists.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

class RechargeItemClickListener implements AdapterView.OnItemClickListener {
	final RechargeDialog owner;
	
	RechargeItemClickListener(RechargeDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
	    RechargeDialog dialog;
	    if (owner.listener != null)
	    	owner.listener.onRechargeSelected(i);
	    dialog = owner;
	    dialog.dismiss();
	}
}
