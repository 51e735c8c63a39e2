/*
 * Feeds FindRinkListActivity's tab pager from the activity's own fragments list and tabTitleIds
 * array, so both must hold an entry for every position the pager asks for.
 */
package com.pelletia.jiuwei.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class FindRinkPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
  final FindRinkListActivity activity;
  
  FindRinkPagerAdapter(FindRinkListActivity activity, FragmentManager fm)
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
  
  @Override
  public CharSequence getPageTitle(int position)
  {
    // Titles are string resource ids, resolved to text on each call.
    return this.activity.getString(this.activity.tabTitleIds[position]);
  }
}
