/*
 * Holds one gift cell's views; GiftAdapter finds them once at inflation and reuses them on each
 * bind.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelletia.jiuwei.widget.ProgressView;

public class GiftHolder {

	final GiftAdapter adapter;

	ImageView icon;
	ImageView selectedMark;
	ImageView tagImage;
	TextView nameText;
	TextView countText;
	ProgressView progress;

	public GiftHolder(GiftAdapter adapter) {
		this.adapter = adapter;
	}

}
