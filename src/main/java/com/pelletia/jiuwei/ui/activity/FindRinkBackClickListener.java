package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class FindRinkBackClickListener implements android.view.View.OnClickListener
{
  final FindRinkListActivity activity;
  
  FindRinkBackClickListener(FindRinkListActivity paramFindRinkListActivity)
  {
    this.activity = paramFindRinkListActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
