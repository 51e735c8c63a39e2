/*
 * Copies the amount picked in the Alipay dialog back into the fragment: the label in the amount
 * row, and the two strings later sent with the Alipay order.
 */
package app.telrorio.ui;

import app.dialog.RechargeSelectListener;

class AliPayChannelSelectListener implements RechargeSelectListener {
    private final AliPayChannelClickListener clickListener;

    AliPayChannelSelectListener(AliPayChannelClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onRechargeSelected(int pos) {
        // pos indexes the same defs list the dialog was built from, and the label joins money and
        // unit, e.g. "10" and "yuan" give "10yuan".
        clickListener.fragment.amountView.setText(clickListener.fragment.defs.get(pos).getLocalmoney() + clickListener.fragment.defs.get(pos).getLocalunit());
        clickListener.fragment.selectedId = clickListener.fragment.defs.get(pos).getLocalmoney();
        clickListener.fragment.selectedType = clickListener.fragment.defs.get(pos).getRechargeamount();

    }
}
