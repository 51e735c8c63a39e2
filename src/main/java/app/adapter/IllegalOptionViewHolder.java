/*
 * Caches the label TextView of one illegal-option row as the view's tag.
 */
package app.adapter;

import android.widget.TextView;

class IllegalOptionViewHolder {

	TextView labelView = null;

}
