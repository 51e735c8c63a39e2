/*
 * Stores the amount picked in the SMS fragment's dialog: the two strings sent with the recharge,
 * and the money-plus-unit label. It indexes the same defs list the dialog shows.
 */
package app.telrorio.ui;

import app.dialog.RechargeSelectListener;

class DefSelectListener implements RechargeSelectListener {
    final SmsChargeFragment fragment;

    DefSelectListener(SmsChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRechargeSelected(int pos) {
        fragment.defId = fragment.defs.get(pos).getLocalmoney();
        fragment.defType = fragment.defs.get(pos).getRechargeamount();
        fragment.defView.setText(fragment.defs.get(pos).getLocalmoney() + fragment.defs.get(pos).getLocalunit());
    }

}
