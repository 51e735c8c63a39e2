/*
 * Handles the smallest increment button of BuySofaDialog, adding exactly one step to the dialog's
 * amount on each click.
 */
package app.dialog;

import android.view.View;

class AddOneClickListener implements View.OnClickListener {
	final BuySofaDialog owner;
	
	AddOneClickListener(BuySofaDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
    	BuySofaDialog dialog = owner;
    	int step = owner.step;
    	dialog.addAmount(step);
	}
}
