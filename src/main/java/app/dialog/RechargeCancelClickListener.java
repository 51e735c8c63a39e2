/*
 * Dismisses the owning RechargeDialog when cancel is tapped, without notifying its
 * RechargeSelectListener.
 */
package app.dialog;

import android.view.View;

class RechargeCancelClickListener implements View.OnClickListener {
	final RechargeDialog owner;
	
	RechargeCancelClickListener(RechargeDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		RechargeDialog dialog = owner;
		dialog.dismiss();
	}
}
