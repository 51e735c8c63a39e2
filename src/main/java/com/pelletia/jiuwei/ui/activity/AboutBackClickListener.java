package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class AboutBackClickListener implements android.view.View.OnClickListener
{
  final AboutActivity activity;
  
  AboutBackClickListener(AboutActivity paramAboutActivity)
  {
    this.activity = paramAboutActivity;
  }
  
  /**
   * Back button: closes the about screen with no other cleanup.
   */
  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
