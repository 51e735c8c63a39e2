/*
 * Callback that receives the zero-based index of the option chosen in the item popup.
 */
package com.pelletia.jiuwei.widget;

public interface OnOptionSelectedListener {

	public void onOptionSelected(int position);
}
