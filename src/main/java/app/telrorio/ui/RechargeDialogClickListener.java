/*
 * Opens the channel dialog for WebChargeFragment. The dialog is built with fragment.defs on the
 * first click and reused afterwards, with RechargeItemSelectListener applying the selection.
 */
package app.telrorio.ui;

import android.view.View;

import app.dialog.RechargeDialog;

class RechargeDialogClickListener implements View.OnClickListener {
    final WebChargeFragment fragment;

    RechargeDialogClickListener(WebChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.channelDialog == null) {
            fragment.channelDialog = new RechargeDialog(fragment.getActivity(), fragment.defs);
            fragment.channelDialog.setListener(new RechargeItemSelectListener(this));
        }
        fragment.channelDialog.show();
    }
}
