/*
 * Parses and routes the reply to a HistoryLookActivity history request. parseResult replaces the
 * base parsing with parseResponse, and its result then reaches onResponse and handleResult. A null
 * result or a network error ends in showNetworkError; any other result goes to
 * handleHistoryResult.
 */
package com.pelletia.jiuwei.ui.activity;

import com.google.gson.Gson;
import com.pelletia.jiuwei.bean.FocusedTelrorioBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.misc.JsonCallback;

class FocusedTelrorioCallback extends JsonCallback
{
  final HistoryLookActivity activity;
  
  FocusedTelrorioCallback(HistoryLookActivity activity, Type type)
  {
    super(type);
    this.activity = activity;
  }
  
  public void handleResult(FocusedTelrorioBeanResult result, int id)
  {
    if (result != null) {
      this.activity.handleHistoryResult(result);
    } else {
      this.activity.showNetworkError();
    }
  }
  
  @Override
  public void onError(Call call, Exception e, int id)
  {
    this.activity.showNetworkError();
  }
  
  public FocusedTelrorioBeanResult parseResponse(String jsonString)
  {
    FocusedTelrorioBeanResult result;
    try
    {
      Gson gson = new Gson();
      JSONObject json = new JSONObject(jsonString);
      // Status 200 maps the whole body with Gson. Any other status builds a result holding only
      // the status and message, so it still reaches handleHistoryResult.
      if (json.optInt("status") == 200) {
        result = gson.fromJson(jsonString, FocusedTelrorioBeanResult.class);
      } else {
        result = new FocusedTelrorioBeanResult(json.optInt("status"), json.optString("message"));
      }
    }
    catch (JSONException e)
    {
      // A body that is not a JSON object yields null, which handleResult turns into a network
      // error.
      e.printStackTrace();
      result = null;
      return result;
    }
    return result;
  }
  
  @Override
  public Object parseResult(String jsonString)
  {
    return parseResponse(jsonString);
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleResult((FocusedTelrorioBeanResult)response, id);
  }
}
