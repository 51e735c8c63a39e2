/*
 * Supplies LiveActivity's pager with fragments taken straight from the activity's fragments list.
 * Page count and items both come from that list, so every index below its size must hold a
 * Fragment.
 */
package com.pelletia.jiuwei.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class LivePagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
  final LiveActivity activity;
  
  LivePagerAdapter(LiveActivity activity, FragmentManager fm)
  {
    super(fm);
    this.activity = activity;
  }
  
  @Override
  public int getCount()
  {
    return this.activity.fragments.size();
  }
  
  @Override
  public Fragment getItem(int position)
  {
    return (Fragment)this.activity.fragments.get(position);
  }
}
