/*
 * Starts the guard purchase on the owning BuyGuardDialog, then dismisses that dialog within the
 * same click.
 */
package app.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final BuyGuardDialog owner;
	
	ConfirmClickListener(BuyGuardDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		BuyGuardDialog dialog = owner;
		dialog.buyGuard();
		dialog = owner;
		dialog.dismiss();
	}
}
