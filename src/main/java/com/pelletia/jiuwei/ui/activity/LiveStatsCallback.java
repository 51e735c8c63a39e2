/*
 * Fetches the end-of-live statistics for TelrorioLiveRoomActivity. onResponse casts the body to a
 * String and handleResponse parses it; a failed request still shows the end stats, using the
 * values already on screen.
 */
package com.pelletia.jiuwei.ui.activity;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONObject;

import app.misc.JsonCallback;
import app.common.ToastUtil;

class LiveStatsCallback extends JsonCallback
{
  final TelrorioLiveRoomActivity activity;
  
  LiveStatsCallback(TelrorioLiveRoomActivity activity, Type type)
  {
    super(type);
    this.activity = activity;
  }
  
  /**
   * On status 200 the audience count and earnings strings go to showEndStats; missing fields
   * arrive as empty strings.
   */
  public void handleResponse(String response, int id)
  {
    try
    {
      JSONObject json = new JSONObject(response);
      if (json.optInt("status") == 200) {
        this.activity.showEndStats(json.optString("audicount"), json.optString("earnmoney"));
      } else {
        ToastUtil.show(json.optString("message"));
      }
    }
    catch (Exception e)
    {
      // Parse failures, including a body that is not JSON, surface only as a toast of the
      // exception message.
      ToastUtil.show(e.getMessage());
    }
  }
  
  @Override
  public void onError(Call call, Exception e, int id)
  {
    // Argument order matches handleResponse: secondaryTextView fills the audience slot and
    // primaryTextView fills the earnings slot.
    this.activity.showEndStats(this.activity.secondaryTextView.getText().toString(), this.activity.primaryTextView.getText().toString());
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleResponse((String)response, id);
  }
}
