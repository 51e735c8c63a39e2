/*
 * Caches the container, status, name, time and amount views of a GoodsBuyAdapter row, so a
 * recycled row is rebound without repeated lookups.
 */
package app.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class GoodsViewHolder {
    final GoodsBuyAdapter adapter;

    RelativeLayout root;
    TextView status;
    TextView name;
    TextView time;
    TextView amount;

    GoodsViewHolder(GoodsBuyAdapter adapter) {
        this.adapter = adapter;
    }
}
