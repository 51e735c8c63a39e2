package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.widget.ItemPopupWindow;

import android.view.View;

class LiveRoomClickListener implements android.view.View.OnClickListener
{
  final TelrorioLiveRoomActivity activity;
  
  LiveRoomClickListener(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    // Opens the options panel (built on the first tap) above the clicked view.
    if (this.activity.optionsPanel == null) {
      this.activity.optionsPanel = new ItemPopupWindow(this.activity);
    }
    this.activity.optionsPanel.show(v);
  }
}
