package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class TelrorioItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  final TelrorioLiveRoomActivity activity;
  
  TelrorioItemClickListener(TelrorioLiveRoomActivity paramTelrorioLiveRoomActivity)
  {
    this.activity = paramTelrorioLiveRoomActivity;
  }
  
  /**
   * The position indexes chatUsers directly, so the list and the adapter must stay in the same
   * order.
   */
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    this.activity.showUserDialog(this.activity.chatUsers.get(paramInt));
  }
}
