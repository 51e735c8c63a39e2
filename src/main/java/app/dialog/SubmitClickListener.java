/*
 * Submits the bid of the owning BuySofaDialog and dismisses it within the same click, including
 * when the balance check stops the request.
 */
package app.dialog;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
	final BuySofaDialog owner;
	
	SubmitClickListener(BuySofaDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
        BuySofaDialog dialog = owner;
        dialog.submitPurchase();
        dialog = owner;
        dialog.dismiss();
    }
}
