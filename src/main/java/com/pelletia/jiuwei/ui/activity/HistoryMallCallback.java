package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.MallGoodsBuyBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class HistoryMallCallback extends JsonCallback
{
  final HistoryMallActivity activity;
  
  HistoryMallCallback(HistoryMallActivity paramHistoryMallActivity, Type paramType)
  {
    super(paramType);
    this.activity = paramHistoryMallActivity;
  }
  
  /**
   * Visibility 8 is View.GONE; loading and both list indicators are cleared before the result is
   * applied.
   */
  public void handleResult(MallGoodsBuyBeanResult paramMallGoodsBuyBeanResult, int paramInt)
  {
    this.activity.loadingLayout.setVisibility(8);
    this.activity.listView.stopRefresh();
    this.activity.listView.stopLoadMore();
    // A null result only clears the indicators.
    if (paramMallGoodsBuyBeanResult != null) {
      this.activity.handleGoodsResult(paramMallGoodsBuyBeanResult);
    }
  }
  
  @Override
  public void onError(Call paramCall, Exception paramException, int paramInt)
  {
    this.activity.loadingLayout.setVisibility(8);
    this.activity.listView.stopRefresh();
    this.activity.listView.stopLoadMore();
    // Visibility 0 is View.VISIBLE; on error the empty layout is shown together with the network
    // message.
    this.activity.emptyLayout.setVisibility(0);
    this.activity.showNetworkError();
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleResult((MallGoodsBuyBeanResult)paramObject, paramInt);
  }
}
