package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class TelrorioItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  final TelrorioLiveRoomActivity activity;
  
  TelrorioItemClickListener(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The position indexes chatUsers directly, so the list and the adapter must stay in the same
   * order.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    this.activity.showUserDialog(this.activity.chatUsers.get(position));
  }
}
