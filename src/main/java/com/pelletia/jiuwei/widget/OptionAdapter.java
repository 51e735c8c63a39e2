/*
 * List adapter over the item popup's options array that draws each row's text, coloring the
 * selected row with the main color and every other row with the text1 color.
 */
package com.pelletia.jiuwei.widget;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelletia.jiuwei.R;

public class OptionAdapter extends BaseAdapter {

	final ItemPopupWindow owner;
	
	/**
	 * Starts at 0, so the first option shows as selected before any tap.
	 */
	int selectedIndex = 0;
	
	public OptionAdapter(ItemPopupWindow owner) {
		this.owner = owner;
	}

	@Override
	public Object getItem(int position) {
		return getOption(position);
	}

	@Override
	public int getCount() {
		// A null options array gives an empty list rather than an error.
		return owner.options == null ? 0 : owner.options.length;
	}
	
	public String getOption(int position) {
		return owner.options[position];
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams") 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row and inflates only when none is given.
		if(convertView == null) {
	        convertView = LayoutInflater.from(owner.activity).inflate(R.layout.item, null);
	    }
		TextView textView = (TextView)convertView.findViewById(R.id.text);
		// The color is set on every bind because a reused row may still carry the previous
		// highlight.
		if (selectedIndex == position) {
			textView.setTextColor(owner.activity.getResources().getColor(R.color.main));
		}else{
			textView.setTextColor(owner.activity.getResources().getColor(R.color.text1));
		}
		textView.setText(getOption(position));
		return convertView;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * Callers must call notifyDataSetChanged afterwards to redraw the colors, as the item click
	 * listener does.
	 */
	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}
}
