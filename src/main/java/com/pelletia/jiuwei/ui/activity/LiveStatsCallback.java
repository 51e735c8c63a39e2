package com.pelletia.jiuwei.ui.activity;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONObject;

import app.misc.JsonCallback;
import app.common.ToastUtil;

class LiveStatsCallback extends JsonCallback
{
  final TelrorioLiveRoomActivity activity;
  
  LiveStatsCallback(TelrorioLiveRoomActivity paramTelrorioLiveRoomActivity, Type paramType)
  {
    super(paramType);
    this.activity = paramTelrorioLiveRoomActivity;
  }
  
  /**
   * On status 200 the audience count and earnings strings go to showEndStats; missing fields
   * arrive as empty strings.
   */
  public void handleResponse(String paramString, int paramInt)
  {
    try
    {
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.optInt("status") == 200) {
        this.activity.showEndStats(localJSONObject.optString("audicount"), localJSONObject.optString("earnmoney"));
      } else {
        ToastUtil.show(localJSONObject.optString("message"));
      }
    }
    catch (Exception localException)
    {
      // Parse failures are shown to the user as the exception message.
      ToastUtil.show(localException.getMessage());
    }
  }
  
  /**
   * On a network error the report still goes ahead, using the values currently shown on screen.
   */
  @Override
  public void onError(Call paramCall, Exception paramException, int paramInt)
  {
    this.activity.showEndStats(this.activity.secondaryTextView.getText().toString(), this.activity.primaryTextView.getText().toString());
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleResponse((String)paramObject, paramInt);
  }
}
