/*
 * Hands each socket event's arguments to UserKickRunnable through runOnUiThread, so the kick check
 * and its dialog run on the activity's main thread.
 */
package com.pelletia.jiuwei.ui.activity;

import app.socket.SocketEventListener;

class LiveRoomEventListener implements SocketEventListener
{
  final TelrorioLiveRoomActivity activity;
  
  LiveRoomEventListener(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onEvent(Object... args)
  {
    this.activity.runOnUiThread(new UserKickRunnable(this, args));
  }
}
