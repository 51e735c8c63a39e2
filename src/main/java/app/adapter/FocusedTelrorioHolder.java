package app.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches one followed-telrorio row's views; layout sizes are applied once, when they are first found.
 */
public class FocusedTelrorioHolder {

	final FocusedTelrorioAdapter2 adapter;

	LinearLayout container;

	RelativeLayout infoLayout;
	LinearLayout levelLayout;

	/** 头像 */
	ImageView avatar;
	ImageView levelIcon;

	TextView nameText;
	TextView descText;

	public FocusedTelrorioHolder(FocusedTelrorioAdapter2 adapter) {
		this.adapter = adapter;
	}

}
