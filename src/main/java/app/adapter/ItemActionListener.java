/*
 * Callback that receives a view, a text value and a click flag.
 */
package app.adapter;

import android.view.View;

public interface ItemActionListener {
	void onSelect(View view, String text, boolean isClick);
}
