package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class HistoryMallBackClickListener implements android.view.View.OnClickListener
{
  final HistoryMallActivity activity;
  
  HistoryMallBackClickListener(HistoryMallActivity paramHistoryMallActivity)
  {
    this.activity = paramHistoryMallActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
