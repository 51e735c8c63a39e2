/*
 * Stores the seller picked in the SMS fragment's seller dialog: its id, used by sendSms and the
 * recharge request, and its name, shown in the seller row.
 */
package app.telrorio.ui;

import app.dialog.SellerSelectListener;

class SellerSelectListener2 implements SellerSelectListener {
    final SmsChargeFragment fragment;

    SellerSelectListener2(SmsChargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSellerSelected(int pos) {
        fragment.sellerId = fragment.sellers.get(pos).getSellerid();
        fragment.sellerView.setText(fragment.sellers.get(pos).getSellername());
    }

}
