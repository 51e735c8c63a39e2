/*
 * Handles the middle increment button of BuySofaDialog, adding ten times the dialog's step to its
 * amount; for example, a step of 20 adds 200.
 */
package app.dialog;

import android.view.View;

class AddTenClickListener implements View.OnClickListener {
	final BuySofaDialog owner;
	
	AddTenClickListener(BuySofaDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view)
    {
		BuySofaDialog dialog = owner;
		int step = owner.step;
		dialog.addAmount(step * 10);
    }
}
