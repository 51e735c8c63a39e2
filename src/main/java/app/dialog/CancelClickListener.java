/*
 * Closes the owning BuyGuardDialog without buying when its cancel view is tapped.
 */
package app.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final BuyGuardDialog owner;
	
	CancelClickListener(BuyGuardDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		BuyGuardDialog dialog = owner;
		dialog.dismiss();
	}
}
