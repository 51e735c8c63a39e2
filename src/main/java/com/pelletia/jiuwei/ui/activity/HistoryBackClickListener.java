package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class HistoryBackClickListener implements android.view.View.OnClickListener
{
  final HistoryLookActivity activity;
  
  HistoryBackClickListener(HistoryLookActivity paramHistoryLookActivity)
  {
    this.activity = paramHistoryLookActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.finish();
  }
}
