package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.BaseTelrorioList;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class TelrorioListCallback extends JsonCallback
{
  final FindNewActivity activity;
  
  TelrorioListCallback(FindNewActivity paramFindNewActivity, Type paramType)
  {
    super(paramType);
    this.activity = paramFindNewActivity;
  }
  
  /**
   * The refresh indicator is stopped before results are applied, on both the success and the error
   * path.
   */
  public void handleList(BaseTelrorioList paramBaseTelrorioList, int paramInt)
  {
    if (this.activity.refreshing) {
      this.activity.listView.stopRefresh();
    } else {
      this.activity.listView.stopLoadMore();
    }
    // A null result only stops the refresh and leaves the list as it was.
    if (paramBaseTelrorioList != null) {
      this.activity.handleTelrorioListResult(paramBaseTelrorioList);
    }
  }
  
  /**
   * A failed request shows the network error and makes the hint visible.
   */
  @Override
  public void onError(Call paramCall, Exception paramException, int paramInt)
  {
    this.activity.showNetworkError();
    this.activity.setHintVisible(0);
    if (this.activity.refreshing) {
      this.activity.listView.stopRefresh();
    } else {
      this.activity.listView.stopLoadMore();
    }
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleList((BaseTelrorioList)paramObject, paramInt);
  }
}
