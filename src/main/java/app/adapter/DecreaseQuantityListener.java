/*
 * Lowers the MallListAdapter's shared purchase quantity by one, stopping at 1. It then redraws the
 * count and the total price and recolours the minus and plus buttons to match.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

class DecreaseQuantityListener implements View.OnClickListener {
    final MallListAdapter adapter;
    final TextView countView;
    final String unitPrice;
    final TextView totalView;
    final TextView minusView;
    final TextView plusView;

    DecreaseQuantityListener(MallListAdapter adapter, TextView countView, String unitPrice, TextView totalView, TextView minusView, TextView plusView) {
        this.adapter = adapter;
        this.countView = countView;
        this.unitPrice = unitPrice;
        this.totalView = totalView;
        this.minusView = minusView;
        this.plusView = plusView;
    }

    @Override
    public void onClick(View v) {
        // The floor of 1 pairs with the ceiling of 12 in IncreaseQuantityListener; a tap at 1
        // leaves the quantity alone but still refreshes the views.
        if (adapter.quantity > 1) adapter.quantity--;
        countView.setText(adapter.quantity + "");
        // unitPrice must be a decimal integer string or Integer.valueOf throws; for example, price
        // "30" at quantity 2 shows 60.
        long total = Integer.valueOf(unitPrice) * adapter.quantity;
        totalView.setText(total + "");
        // Minus greys out only at the floor; plus is re-enabled because the quantity is now at
        // most 11.
        if (adapter.quantity == 1)
            minusView.setTextColor(adapter.activity.getResources().getColor(R.color.xiu_purchase_btn_disable));
        else
            minusView.setTextColor(adapter.activity.getResources().getColor(R.color.xiu_purchase_btn_enable));
        plusView.setTextColor(adapter.activity.getResources().getColor(R.color.xiu_purchase_btn_enable));
    }
}
