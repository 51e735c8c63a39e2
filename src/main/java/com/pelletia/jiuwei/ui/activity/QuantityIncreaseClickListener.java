/*
 * Raises the purchase quantity on the mall detail page, with 12 as the highest value, and updates
 * the quantity, the total and the colors of both buttons.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

/**
 * 增加购买数量
 */
class QuantityIncreaseClickListener implements View.OnClickListener {

    final MallDetailActivity activity;

    QuantityIncreaseClickListener(MallDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // At 12 the count stays the same, but the text, total and colors are still refreshed.
        if (activity.pageNumber < 12) {
            activity.pageNumber++;
        }

        activity.quantityText.setText(String.valueOf(activity.pageNumber));
        // For price "30" and quantity 4 the total is 120; the price string must parse as an int or
        // Integer.valueOf throws.
        long total = Integer.valueOf(activity.goodsPrice) * activity.pageNumber;
        activity.totalPrice.setText(String.valueOf(total));
        // The increase button gets a different color at the upper bound; decrease is always reset,
        // since after an increase the count is above 1.
        if (activity.pageNumber == 12) {
            activity.increaseButton.setTextColor(activity.getResources().getColor(2131165213));
        } else {
            activity.increaseButton.setTextColor(activity.getResources().getColor(2131165199));
        }
        activity.decreaseButton.setTextColor(activity.getResources().getColor(2131165199));
    }

}
