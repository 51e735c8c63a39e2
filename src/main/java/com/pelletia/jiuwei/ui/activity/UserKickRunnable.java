/*
 * Runs on the UI thread for each event LiveRoomEventListener receives, and skips null or empty
 * arguments. It reads userid from the first argument's JSON and, when that equals the stored
 * UserPrefs user id, shows a message and calls onChatLoaded.
 */
package com.pelletia.jiuwei.ui.activity;

import org.json.JSONObject;

import app.dialog.DialogHelper;

import com.pelletia.jiuwei.application.UserPrefs;

class UserKickRunnable implements Runnable
{
  final Object[] args;
  final LiveRoomEventListener listener;
  
  UserKickRunnable(LiveRoomEventListener listener, Object[] args)
  {
    this.listener = listener;
    this.args = args;
  }
  
  @Override
  public void run()
  {
    if ((this.args != null) && (this.args.length != 0)) {
      try
      {
        String str1 = new JSONObject(this.args[0].toString()).optString("userid");
        String str2 = UserPrefs.userId.get();
        if (str1.equals(str2))
        {
          DialogHelper.showMessage(this.listener.activity, this.listener.activity.getString(2131100185));
          this.listener.activity.onChatLoaded();
          return;
        }
      }
      catch (Exception e)
      {
        // A first argument whose text is not JSON is logged and the event is ignored.
        e.printStackTrace();
      }
    }
  }
}
