/*
 * Shows a small list popup of the options in the sizes string array, placed above an anchor view.
 * The adapter reads the options and the activity from this object. The item listener updates the
 * adapter's selection and notifies the registered OnOptionSelectedListener. The dismiss listener
 * restores window opacity after show dims it.
 */
package com.pelletia.jiuwei.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pelletia.jiuwei.R;

import app.common.ScreenUtils;

public class ItemPopupWindow {

	OptionAdapter adapter;
	
	Activity activity;
	
	private ListView listView;
	
	private PopupWindow popupWindow;
	
	/**
	 * Popup width in pixels; the default of 100 is replaced by 100dp converted in the constructor
	 * before initView uses it.
	 */
	private int width = 100;
	
	String[] options;
	
	OnOptionSelectedListener optionSelectedListener;
	
	public ItemPopupWindow(Activity activity) {
		this.activity = activity;
		// Width and options must be set before initView, because the popup and the adapter read
		// them there.
		width = ScreenUtils.dpToPx(100);
		options = activity.getResources().getStringArray(R.array.sizes);
		initView();
	}
	
	private void initView() {
		LayoutInflater inflater = activity.getLayoutInflater();
		View view = inflater.inflate(R.layout.popwindow_item, null);
		popupWindow = new PopupWindow(view, width, LayoutParams.WRAP_CONTENT,
				true);
		popupWindow.setAnimationStyle(R.style.AddOrderPopupWindowAnimation);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setBackgroundDrawable(
				activity.getResources().getDrawable(2130838010));
		popupWindow.setOnDismissListener(new RestoreAlphaListener(this));
		
		adapter = new OptionAdapter(this);
		listView = (ListView)view.findViewById(R.id.listView);
		listView.setAdapter(adapter);
		
		listView.setOnItemClickListener(new ItemClickListener(this));
	}
	
	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Optional; with no listener set, a tap still updates the selection and dismisses the popup.
	 */
	public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
		this.optionSelectedListener = listener;
	}
	
	public void show(View anchor) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		activity.getWindow().setAttributes(lp);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setTouchable(true);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		
		int[] location = new int[2];// 保存在屏幕上的绝对坐标
		anchor.getLocationOnScreen(location);  
		// Puts the popup's top-left corner a quarter of its width left of the anchor and 240dp
		// above it; for example, a 200px width and an anchor at x=300 give x = 300 - 50 = 250.
		popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0]-width/4,
				location[1]-ScreenUtils.dpToPx(240));
	}
}
