/*
 * Back button of the viewing-history screen: a tap finishes HistoryLookActivity and returns to the
 * screen beneath it.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class HistoryBackClickListener implements android.view.View.OnClickListener
{
  final HistoryLookActivity activity;
  
  HistoryBackClickListener(HistoryLookActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.finish();
  }
}
