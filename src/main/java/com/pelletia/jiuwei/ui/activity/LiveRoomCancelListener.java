/*
 * When a dialog in TelrorioLiveRoomActivity is cancelled, for example by a back press, this asks
 * the activity to show its exit dialog.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.DialogInterface;

class LiveRoomCancelListener implements android.content.DialogInterface.OnCancelListener
{
  final TelrorioLiveRoomActivity activity;
  
  LiveRoomCancelListener(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onCancel(DialogInterface dialog)
  {
    this.activity.showExitDialog();
  }
}
