/*
 * Reload button in TelrorioLiveRoomActivity: a tap reruns the activity's onChatLoaded, the same
 * call UserKickRunnable makes after a kick.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class LiveRoomReloadClickListener implements android.view.View.OnClickListener
{
  final TelrorioLiveRoomActivity activity;
  
  LiveRoomReloadClickListener(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.onChatLoaded();
  }
}
