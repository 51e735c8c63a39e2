/*
 * Back button of the rank list screen: a tap finishes FindRinkListActivity and returns to whatever
 * screen started it.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class FindRinkBackClickListener implements android.view.View.OnClickListener
{
  final FindRinkListActivity activity;
  
  FindRinkBackClickListener(FindRinkListActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.finish();
  }
}
