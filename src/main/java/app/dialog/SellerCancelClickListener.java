/*
 * Dismisses the owning RechargeSellersDialog when cancel is tapped, without calling its
 * SellerSelectListener.
 */
package app.dialog;

import android.view.View;

class SellerCancelClickListener implements View.OnClickListener {
	final RechargeSellersDialog owner;
	
	SellerCancelClickListener(RechargeSellersDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
	    RechargeSellersDialog dialog = owner;
	    dialog.dismiss();
	}
}
