/*
 * Caches a MallListAdapter row's container, icon, hot badge, avatar and three text views, so
 * recycled rows skip view lookups.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MallViewHolder {
    final MallListAdapter adapter;

    RelativeLayout root;
    ImageView flag;
    ImageView badge;
    ImageView avatar;
    TextView title;
    TextView subtitle;
    TextView button;

    MallViewHolder(MallListAdapter adapter) {
        this.adapter = adapter;
    }
}
