/*
 * Handler built with the constructing thread's looper for TelrorioLiveRoomActivity. The switch on
 * msg.what has no cases, so each message only reaches the base handleMessage.
 */
package com.pelletia.jiuwei.ui.activity;

import android.os.Handler;
import android.os.Message;

class LiveRoomHandler extends Handler
{
  final TelrorioLiveRoomActivity activity;
  
  LiveRoomHandler(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    }
  }
}
