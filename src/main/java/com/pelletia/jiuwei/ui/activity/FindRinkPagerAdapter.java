package com.pelletia.jiuwei.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class FindRinkPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
{
  final FindRinkListActivity activity;
  
  FindRinkPagerAdapter(FindRinkListActivity paramFindRinkListActivity, FragmentManager paramFragmentManager)
  {
    super(paramFragmentManager);
    this.activity = paramFindRinkListActivity;
  }
  
  @Override
  public int getCount()
  {
    return this.activity.fragments.size();
  }
  
  @Override
  public Fragment getItem(int paramInt)
  {
    return (Fragment)this.activity.fragments.get(paramInt);
  }
  
  @Override
  public CharSequence getPageTitle(int paramInt)
  {
    return this.activity.getString(this.activity.tabTitleIds[paramInt]);
  }
}
