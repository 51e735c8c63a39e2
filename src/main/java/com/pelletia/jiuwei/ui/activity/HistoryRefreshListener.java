package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class HistoryRefreshListener implements PageRefreshListener
{
  final HistoryLookActivity activity;
  
  HistoryRefreshListener(HistoryLookActivity paramHistoryLookActivity)
  {
    this.activity = paramHistoryLookActivity;
  }
  
  @Override
  public void onLoadMore()
  {
    this.activity.refreshing = false;
    HistoryLookActivity localHistoryLookActivity = this.activity;
    localHistoryLookActivity.pageIndex = (1 + localHistoryLookActivity.pageIndex);
    this.activity.loadHistory();
  }
  
  @Override
  public void onRefresh()
  {
    this.activity.refreshing = true;
    this.activity.pageIndex = 0;
    this.activity.loadHistory();
  }
}
