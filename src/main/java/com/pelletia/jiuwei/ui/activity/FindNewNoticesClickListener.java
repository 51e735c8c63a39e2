package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

class FindNewNoticesClickListener implements android.view.View.OnClickListener
{
  final FindNewActivity activity;
  
  FindNewNoticesClickListener(FindNewActivity paramFindNewActivity)
  {
    this.activity = paramFindNewActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // Opens the notices screen, started through the application context.
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), NoticesActivity.class));
  }
}
