/*
 * Caches a row's name and content TextViews for its IllegalOptionAdapter2 parent.
 */
package app.adapter;

import android.widget.TextView;

public class TextViewHolder {
    TextView nameView;
    TextView contentView;

    final IllegalOptionAdapter2 parent;

    public TextViewHolder(IllegalOptionAdapter2 parent) {
        this.parent = parent;
    }

}
