/*
 * Handles the largest increment button of BuySofaDialog, adding a hundred times the dialog's step
 * to its amount; for example, a step of 5 adds 500.
 */
package app.dialog;

import android.view.View;

class AddHundredClickListener implements View.OnClickListener {
	final BuySofaDialog owner;
	
	AddHundredClickListener(BuySofaDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view)
    {
		BuySofaDialog dialog = owner;
		int step = owner.step;
		dialog.addAmount(step * 100);
    }
}
