/*
 * Reacts to dialog actions in TelrorioLiveRoomActivity. Only action -2 does anything: it dismisses
 * the user card popup when that popup exists and its input is showing.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.DialogActionListener;

class TelrorioLiveRoomDialogListener implements DialogActionListener
{
  final TelrorioLiveRoomActivity activity;
  
  TelrorioLiveRoomDialogListener(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onAction(int action)
  {
    switch (action)
    {
    case -2: 
      if ((this.activity.userCardPopup != null) && (this.activity.userCardPopup.isInputShowing())) {
        this.activity.userCardPopup.dismiss();
      }
      break;
    default: 
      break;
    }
  }
}
