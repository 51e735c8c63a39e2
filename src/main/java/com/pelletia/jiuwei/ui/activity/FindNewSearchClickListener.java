package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

class FindNewSearchClickListener implements android.view.View.OnClickListener
{
  final FindNewActivity activity;
  
  FindNewSearchClickListener(FindNewActivity paramFindNewActivity)
  {
    this.activity = paramFindNewActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Opens the search screen, started through the application context.
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SearchActivity.class));
  }
}
