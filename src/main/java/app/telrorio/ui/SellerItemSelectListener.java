/*
 * Applies a choice from the seller dialog. The position indexes fragment.sellers, the list handed
 * to that dialog. sellerName, sellerId and the seller label are updated together, so the next
 * submit sends the chosen seller.
 */
package app.telrorio.ui;

import com.pelletia.jiuwei.bean.RechargeSellers;

import app.dialog.SellerSelectListener;

class SellerItemSelectListener implements SellerSelectListener {
    final RechargeFragment fragment;

    SellerItemSelectListener(RechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSellerSelected(int position) {
        fragment.sellerName = ((RechargeSellers) fragment.sellers.get(position)).getSellername();
        fragment.sellerId = ((RechargeSellers) fragment.sellers.get(position)).getSellerid();
        fragment.sellerText.setText(((RechargeSellers) fragment.sellers.get(position)).getSellername());
    }
}
