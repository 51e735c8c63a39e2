package com.pelletia.jiuwei.ui.activity;

import android.os.Handler;
import android.os.Message;

class LiveRoomHandler extends Handler
{
  final TelrorioLiveRoomActivity activity;
  
  LiveRoomHandler(TelrorioLiveRoomActivity paramTelrorioLiveRoomActivity)
  {
    this.activity = paramTelrorioLiveRoomActivity;
  }
  
  /**
   * Defers to Handler's default handling; no message code is acted on here.
   */
  @Override
  public void handleMessage(Message paramMessage)
  {
    super.handleMessage(paramMessage);
    switch (paramMessage.what)
    {
    }
  }
}
