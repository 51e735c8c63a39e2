/*
 * Opens the guard detail dialog for a filled slot or the buy dialog for an empty one. Each dialog
 * is created on first use and stored on the adapter for reuse, so the buy dialog keeps the
 * definitions and room result it was first built with.
 */
package app.adapter;

import android.view.View;

import app.dialog.BuyGuardDialog;
import app.dialog.UserInfoDialog;

class GuardClickListener implements View.OnClickListener {

	final GuardAdapter adapter;

	final int position;

	GuardClickListener(GuardAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		if (position < adapter.userList.size()) {
			if (adapter.guardDetailDialog == null) {
				adapter.guardDetailDialog = new UserInfoDialog(adapter.context);
			}
			adapter.guardDetailDialog.show();
			adapter.guardDetailDialog.showGuard(adapter.userList.get(position));
		} else {
			if (adapter.guardDialog == null) {
				adapter.guardDialog = new BuyGuardDialog(adapter.context, adapter.guardDefs, adapter.roomResult);
			}
			adapter.guardDialog.show();
		}
	}

}
