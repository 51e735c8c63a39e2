/*
 * Handles a click on a seat's caption text by opening the purchase dialog for its stored position.
 */
package app.adapter;

import android.view.View;

class SofaNameClickListener implements View.OnClickListener {
	final SofaAdapter owner;
	final int position;
	SofaNameClickListener(SofaAdapter adapter,int position) {
		owner = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		owner.showDetailDialog(position);
	}
}
