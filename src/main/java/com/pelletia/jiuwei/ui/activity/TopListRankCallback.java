package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.TopListRankResult;

import java.lang.reflect.Type;

import app.misc.JsonCallback;

class TopListRankCallback extends JsonCallback
{
  final FindNewActivity activity;
  
  TopListRankCallback(FindNewActivity paramFindNewActivity, Type paramType)
  {
    super(paramType);
    this.activity = paramFindNewActivity;
  }
  
  /**
   * A null result is skipped, so parse failures update nothing.
   */
  public void handleResult(TopListRankResult paramTopListRankResult, int paramInt)
  {
    if (paramTopListRankResult != null) {
      this.activity.handleTopListResult(paramTopListRankResult);
    }
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleResult((TopListRankResult)paramObject, paramInt);
  }
}
