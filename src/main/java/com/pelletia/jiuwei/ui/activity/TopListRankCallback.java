/*
 * Receives the top-list ranks for FindNewActivity and passes a non-null result to
 * handleTopListResult. Null results are dropped, and since onError is not overridden here, errors
 * get the inherited JsonCallback handling.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.TopListRankResult;

import java.lang.reflect.Type;

import app.misc.JsonCallback;

class TopListRankCallback extends JsonCallback
{
  final FindNewActivity activity;
  
  TopListRankCallback(FindNewActivity activity, Type type)
  {
    super(type);
    this.activity = activity;
  }
  
  public void handleResult(TopListRankResult result, int id)
  {
    if (result != null) {
      this.activity.handleTopListResult(result);
    }
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleResult((TopListRankResult)response, id);
  }
}
