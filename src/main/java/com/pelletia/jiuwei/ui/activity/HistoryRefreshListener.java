/*
 * Paging for HistoryLookActivity: refresh sets refreshing and reloads from pageIndex 0, while
 * load-more clears refreshing and loads the next pageIndex, both through loadHistory.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class HistoryRefreshListener implements PageRefreshListener
{
  final HistoryLookActivity activity;
  
  HistoryRefreshListener(HistoryLookActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoadMore()
  {
    this.activity.refreshing = false;
    this.activity.pageIndex = (1 + this.activity.pageIndex);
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
