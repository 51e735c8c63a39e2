/*
 * Passes the tapped seller position to RechargeSellersDialog's listener when one is set, then
 * dismisses the dialog whether or not a listener exists.
 */
package app.dialog;

import android.view.View;
import android.widget.AdapterView;

class SellerItemClickListener implements AdapterView.OnItemClickListener {
	final RechargeSellersDialog owner;
	
	SellerItemClickListener(RechargeSellersDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		RechargeSellersDialog dialog;
		if (owner.listener != null)
			owner.listener.onSellerSelected(i);
		dialog = owner;
		dialog.dismiss();
	}
}
