package com.pelletia.jiuwei.ui.activity;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.FocusedTelrorioBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

/**
 * Parses its own reply instead of using the base parser, so an error status still yields a result
 * object.
 */
class FocusedTelrorioCallback extends JsonCallback
{
  final HistoryLookActivity activity;
  
  FocusedTelrorioCallback(HistoryLookActivity paramHistoryLookActivity, Type paramType)
  {
    super(paramType);
    this.activity = paramHistoryLookActivity;
  }
  
  public void handleResult(FocusedTelrorioBeanResult paramFocusedTelrorioBeanResult, int paramInt)
  {
    if (paramFocusedTelrorioBeanResult != null) {
      this.activity.handleHistoryResult(paramFocusedTelrorioBeanResult);
    } else {
      this.activity.showNetworkError();
    }
  }
  
  /**
   * Only the network error is shown; the list is left as it was.
   */
  @Override
  public void onError(Call paramCall, Exception paramException, int paramInt)
  {
    this.activity.showNetworkError();
  }
  
  /**
   * Status 200 is deserialized in full with Gson; any other status becomes a result holding only
   * the status and the message.
   */
  public FocusedTelrorioBeanResult parseResponse(String paramString)
  {
    FocusedTelrorioBeanResult localFocusedTelrorioBeanResult;
    try
    {
      Gson localGson = new Gson();
      JSONObject localJSONObject = new JSONObject(paramString);
      if (localJSONObject.optInt("status") == 200) {
        localFocusedTelrorioBeanResult = localGson.fromJson(paramString, FocusedTelrorioBeanResult.class);
      } else {
        localFocusedTelrorioBeanResult = new FocusedTelrorioBeanResult(localJSONObject.optInt("status"), localJSONObject.optString("message"));
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      localFocusedTelrorioBeanResult = null;
      return localFocusedTelrorioBeanResult;
    }
    return localFocusedTelrorioBeanResult;
  }
  
  @Override
  public Object parseResult(String paramString)
  {
    return parseResponse(paramString);
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleResult((FocusedTelrorioBeanResult)paramObject, paramInt);
  }
}
