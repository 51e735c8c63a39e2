package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class LiveRoomClickListener implements android.view.View.OnClickListener
{
  final TelrorioLiveRoomActivity activity;
  
  LiveRoomClickListener(TelrorioLiveRoomActivity paramTelrorioLiveRoomActivity)
  {
    this.activity = paramTelrorioLiveRoomActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Opens the options panel; the clicked view is not used.
    this.activity.optionsPanel.show();
  }
}
