/*
 * Holds a VipListAdapter row's container, logo, name and expiry views, which are looked up once at
 * inflation and reused when the row is recycled.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class VipViewHolder {
    RelativeLayout root;
    ImageView avatar;
    TextView title;
    TextView subtitle;
    final VipListAdapter adapter;

    public VipViewHolder(VipListAdapter adapter) {
        this.adapter = adapter;
    }
}
