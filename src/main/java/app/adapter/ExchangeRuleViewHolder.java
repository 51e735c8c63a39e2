/*
 * Holds the icon, title and description views of an ExchangeRuleAdapter row, so recycled rows skip
 * view lookups.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ExchangeRuleViewHolder {
    final ExchangeRuleAdapter adapter;

    ImageView icon;
    TextView title;
    TextView description;

    ExchangeRuleViewHolder(ExchangeRuleAdapter adapter) {
        this.adapter = adapter;
    }
}
