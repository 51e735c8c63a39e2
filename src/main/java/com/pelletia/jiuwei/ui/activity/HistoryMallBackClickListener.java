/*
 * Back button for HistoryMallActivity: a tap finishes that activity and returns to the screen
 * beneath it.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class HistoryMallBackClickListener implements android.view.View.OnClickListener
{
  final HistoryMallActivity activity;
  
  HistoryMallBackClickListener(HistoryMallActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.finish();
  }
}
