/*
 * Handles a tap on an option: marks it selected in the adapter and redraws, reports the position
 * to the listener if one is set, then closes the popup.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	final ItemPopupWindow owner;
	
	ItemClickListener(ItemPopupWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		if (owner.adapter != null) {
			owner.adapter.setSelectedIndex(position);
			owner.adapter.notifyDataSetChanged();
		}
		if (owner.optionSelectedListener != null) {
			owner.optionSelectedListener.onOptionSelected(position);
		}

		owner.dismiss();
	}
}
