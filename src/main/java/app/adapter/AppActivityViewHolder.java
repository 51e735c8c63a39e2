/*
 * Caches the title TextView of an AppActivityAdapter row, so a recycled row skips findViewById.
 */
package app.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

class AppActivityViewHolder {
    private RelativeLayout root;
    TextView label;
}
