/*
 * Handles a click on a whole sofa row by opening the purchase dialog for its stored position.
 */
package app.adapter;

import android.view.View;

class SofaAvatarClickListener implements View.OnClickListener {
	final SofaAdapter owner;
	final int position;
	SofaAvatarClickListener(SofaAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.showDetailDialog(position);
	}
}
