package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class HistoryMallPageListener implements PageRefreshListener
{
  final HistoryMallActivity activity;
  
  HistoryMallPageListener(HistoryMallActivity paramHistoryMallActivity)
  {
    this.activity = paramHistoryMallActivity;
  }
  
  @Override
  public void onLoadMore()
  {
    // Load-more pages only while currentPage is 0; in any other state the request is ignored.
    if (this.activity.currentPage == 0)
    {
      HistoryMallActivity localHistoryMallActivity = this.activity;
      this.activity.isRefresh = false;
      localHistoryMallActivity.pageIndex = (1 + localHistoryMallActivity.pageIndex);
      this.activity.loadGoods();
    }
  }
  
  @Override
  public void onRefresh()
  {
    // A refresh always restarts from page 0, whatever currentPage is.
    this.activity.isRefresh = true;
    this.activity.pageIndex = 0;
    this.activity.loadGoods();
  }
}
