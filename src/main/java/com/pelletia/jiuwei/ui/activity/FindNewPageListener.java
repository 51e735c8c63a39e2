/*
 * Drives pull-to-refresh and load-more for FindNewActivity's nearby list. Refresh resets page to 0
 * and rechecks the location provider, while load-more advances page and requests that page with
 * the stored coordinates.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.myview.PageRefreshListener;

class FindNewPageListener implements PageRefreshListener
{
  final FindNewActivity activity;
  
  FindNewPageListener(FindNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onLoadMore()
  {
    this.activity.refreshing = false;
    this.activity.page = (1 + this.activity.page);
    this.activity.loadNearbyEmcees(this.activity.page, this.activity.longitude, this.activity.latitude);
  }
  
  @Override
  public void onRefresh()
  {
    this.activity.refreshing = true;
    this.activity.page = 0;
    this.activity.checkLocationProvider();
  }
}
