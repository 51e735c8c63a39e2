/*
 * Lowers the purchase quantity on the mall detail page, with 1 as the lowest value, and updates
 * the quantity, the total and the colors of both buttons.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 减少购买数量
 */
class QuantityDecreaseClickListener implements View.OnClickListener {

    final MallDetailActivity activity;

    QuantityDecreaseClickListener(MallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At 1 the count stays at 1, but the text, total and colors are still refreshed.
        if (activity.pageNumber > 1) {
            activity.pageNumber--;
        }

        activity.quantityText.setText(String.valueOf(activity.pageNumber));
        // goodsPrice must be a decimal integer string. For price "30" and quantity 3 the total is
        // 90, and the product is computed in int before being stored as long.
        long total = Integer.valueOf(activity.goodsPrice) * activity.pageNumber;
        activity.totalPrice.setText(String.valueOf(total));
        // The decrease button gets a different color at the lower bound; increase is always reset,
        // since after a decrease the upper bound can't be reached.
        if (activity.pageNumber == 1) {
            activity.decreaseButton.setTextColor(activity.getResources().getColor(2131165213));
        } else {
            activity.decreaseButton.setTextColor(activity.getResources().getColor(2131165199));
        }
        activity.increaseButton.setTextColor(activity.getResources().getColor(2131165199));
    }

}
