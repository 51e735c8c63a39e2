/*
 * Dismisses the owning BuySofaDialog when its close view is tapped, without submitting anything.
 */
package app.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	final BuySofaDialog owner;
	
	CloseClickListener(BuySofaDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
  	  BuySofaDialog dialog = owner;
  	  dialog.dismiss();
	}
}
