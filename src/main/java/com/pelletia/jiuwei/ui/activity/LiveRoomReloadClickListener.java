package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class LiveRoomReloadClickListener implements android.view.View.OnClickListener
{
  final TelrorioLiveRoomActivity activity;
  
  LiveRoomReloadClickListener(TelrorioLiveRoomActivity paramTelrorioLiveRoomActivity)
  {
    this.activity = paramTelrorioLiveRoomActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.onChatLoaded();
  }
}
