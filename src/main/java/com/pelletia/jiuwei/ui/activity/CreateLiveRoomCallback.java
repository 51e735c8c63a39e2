/*
 * Handles the JSON reply to a create-live-room request for TelrorioLiveRoomActivity. On both
 * response and error it dismisses the loading dialog and re-enables the start and stop buttons; a
 * response then either shows the server message or goes to onLiveRoomCreated.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.CreateLiveRoomResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.dialog.DialogHelper;
import app.dialog.LoadingDialog;
import app.misc.JsonCallback;

class CreateLiveRoomCallback extends JsonCallback
{
  final TelrorioLiveRoomActivity activity;
  
  CreateLiveRoomCallback(TelrorioLiveRoomActivity activity, Type type)
  {
    super(type);
    this.activity = activity;
  }
  
  public void handleResult(CreateLiveRoomResult result, int id)
  {
    LoadingDialog.dismissSafely();
    this.activity.startButton.setEnabled(true);
    this.activity.stopButton.setEnabled(true);
    // Only status 200 counts as success; any other status shows the server's message and skips
    // onLiveRoomCreated.
    if (result.getStatus() != 200)
    {
      DialogHelper.showMessage(this.activity, result.getMessage());
      return;
    }
    this.activity.onLiveRoomCreated(result);
  }
  
  @Override
  public void onError(Call call, Exception e, int id)
  {
    super.onError(call, e, id);
    LoadingDialog.dismissSafely();
    this.activity.startButton.setEnabled(true);
    this.activity.stopButton.setEnabled(true);
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleResult((CreateLiveRoomResult)response, id);
  }
}
