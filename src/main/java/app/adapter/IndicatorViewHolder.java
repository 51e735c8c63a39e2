/*
 * Caches the image view of one indicator row and keeps a reference to its adapter.
 */
package app.adapter;

import android.widget.ImageView;

class IndicatorViewHolder {

	ImageView imageView = null;

	final IndicatorAdapter adapter;

	IndicatorViewHolder(IndicatorAdapter adapter) {
		super();
		this.adapter = adapter;
	}

}
