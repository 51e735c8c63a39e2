/*
 * Handles the goods-list reply for HistoryMallActivity. Both paths hide the loading layout (8 is
 * View.GONE) and stop the list's refresh and load-more spinners; on success a non-null result goes
 * to handleGoodsResult.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.MallGoodsBuyBeanResult;

import java.lang.reflect.Type;

import okhttp3.Call;

import app.misc.JsonCallback;

class HistoryMallCallback extends JsonCallback
{
  final HistoryMallActivity activity;
  
  HistoryMallCallback(HistoryMallActivity activity, Type type)
  {
    super(type);
    this.activity = activity;
  }
  
  public void handleResult(MallGoodsBuyBeanResult result, int id)
  {
    this.activity.loadingLayout.setVisibility(8);
    this.activity.listView.stopRefresh();
    this.activity.listView.stopLoadMore();
    if (result != null) {
      this.activity.handleGoodsResult(result);
    }
  }
  
  @Override
  public void onError(Call call, Exception e, int id)
  {
    this.activity.loadingLayout.setVisibility(8);
    this.activity.listView.stopRefresh();
    this.activity.listView.stopLoadMore();
    this.activity.emptyLayout.setVisibility(0);
    this.activity.showNetworkError();
    // A failed load-more rolls pageIndex back, for example from 3 to 2, so the next load-more
    // requests page 3 again.
    if (!this.activity.isRefresh && this.activity.pageIndex > 0) {
      this.activity.pageIndex--;
    }
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleResult((MallGoodsBuyBeanResult)response, id);
  }
}
