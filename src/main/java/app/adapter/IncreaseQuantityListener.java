/*
 * Raises the MallListAdapter's shared purchase quantity by one, stopping at 12. It then redraws
 * the count and the total price and recolours the plus and minus buttons to match.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

class IncreaseQuantityListener implements View.OnClickListener {
    final MallListAdapter adapter;
    final TextView countView;
    final String unitPrice;
    final TextView totalView;
    final TextView plusView;
    final TextView minusView;

    IncreaseQuantityListener(MallListAdapter adapter, TextView countView, String unitPrice, TextView totalView, TextView plusView, TextView minusView) {
        this.adapter = adapter;
        this.countView = countView;
        this.unitPrice = unitPrice;
        this.totalView = totalView;
        this.plusView = plusView;
        this.minusView = minusView;
    }

    @Override
    public void onClick(View v) {
        // A tap at 12 leaves the quantity alone but still refreshes the views; this ceiling pairs
        // with the floor of 1 in DecreaseQuantityListener.
        if (adapter.quantity < 12) adapter.quantity++;
        countView.setText(adapter.quantity + "");
        // The total is unit price times quantity; for example, "25" at quantity 3 shows 75, and a
        // non-numeric price makes Integer.valueOf throw.
        long total = Integer.valueOf(unitPrice) * adapter.quantity;
        totalView.setText(total + "");
        // Plus greys out only at 12; minus is re-enabled because the quantity is now at least 2.
        if (adapter.quantity == 12)
            plusView.setTextColor(adapter.activity.getResources().getColor(R.color.xiu_purchase_btn_disable));
        else
            plusView.setTextColor(adapter.activity.getResources().getColor(R.color.xiu_purchase_btn_enable));
        minusView.setTextColor(adapter.activity.getResources().getColor(R.color.xiu_purchase_btn_enable));
    }
}
