/*
 * Handles the popup's purchase button: it closes the popup, sends the purchase for its item, and
 * then resets the quantity to 1. The reset must come after buy, which reads the quantity when
 * building the request.
 */
package app.adapter;

import android.view.View;
import android.widget.PopupWindow;

import com.pelletia.jiuwei.bean.BasicBean;

class PurchaseClickListener implements View.OnClickListener {
    final MallListAdapter adapter;
    final PopupWindow popup;
    final BasicBean item;

    PurchaseClickListener(MallListAdapter adapter, PopupWindow popup, BasicBean item) {
        this.adapter = adapter;
        this.popup = popup;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
        adapter.buy(item);
        adapter.quantity = 1;
    }
}
