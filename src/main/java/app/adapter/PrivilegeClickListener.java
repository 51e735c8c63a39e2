/*
 * Click listener for privilege rows. It holds a reference to its adapter and receives no row
 * position.
 */
package app.adapter;

import android.view.View;
import android.view.View.OnClickListener;

class PrivilegeClickListener implements OnClickListener {

	final PrivilegeAdapter adapter;

	PrivilegeClickListener(PrivilegeAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {

	}

}
