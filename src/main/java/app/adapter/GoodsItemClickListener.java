/*
 * Click handler that GoodsBuyAdapter attaches to each row container; it keeps a reference to that
 * adapter.
 */
package app.adapter;

import android.view.View;

class GoodsItemClickListener implements View.OnClickListener {
    final GoodsBuyAdapter adapter;

    GoodsItemClickListener(GoodsBuyAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
    }
}
