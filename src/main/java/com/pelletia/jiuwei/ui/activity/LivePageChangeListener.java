package com.pelletia.jiuwei.ui.activity;

import android.support.v4.view.ViewPager;

class LivePageChangeListener implements ViewPager.OnPageChangeListener
{
  final LiveActivity activity;
  
  LivePageChangeListener(LiveActivity paramLiveActivity)
  {
    this.activity = paramLiveActivity;
  }
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
  
  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  /**
   * Tab colours follow the pager's current item, not the argument passed in.
   */
  @Override
  public void onPageSelected(int paramInt)
  {
    int i = this.activity.viewPager.getCurrentItem();
    this.activity.updateTabColors(i);
  }
}
