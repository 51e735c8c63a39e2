/*
 * Keeps LiveActivity's tab colours in step with its pager. On each page selection it reads the
 * pager's current item and passes it to updateTabColors; scroll events are ignored.
 */
package com.pelletia.jiuwei.ui.activity;

import android.support.v4.view.ViewPager;

class LivePageChangeListener implements ViewPager.OnPageChangeListener
{
  final LiveActivity activity;
  
  LivePageChangeListener(LiveActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onPageScrollStateChanged(int state) {}
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    int i = this.activity.viewPager.getCurrentItem();
    this.activity.updateTabColors(i);
  }
}
