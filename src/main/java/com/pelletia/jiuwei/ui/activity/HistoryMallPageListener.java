package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class HistoryMallPageListener implements PageRefreshListener
{
  final HistoryMallActivity activity;
  
  HistoryMallPageListener(HistoryMallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoadMore()
  {
    // Load-more pages only while lastPage is 0; in any other state the request is ignored.
    if (this.activity.lastPage == 0)
    {
      this.activity.isRefresh = false;
      this.activity.pageIndex = (1 + this.activity.pageIndex);
      this.activity.loadGoods();
    }
  }
  
  @Override
  public void onRefresh()
  {
    // A refresh always restarts from page 0, whatever lastPage is.
    this.activity.isRefresh = true;
    this.activity.pageIndex = 0;
    this.activity.loadGoods();
  }
}
