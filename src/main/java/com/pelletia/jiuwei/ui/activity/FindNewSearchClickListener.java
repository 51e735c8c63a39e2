/*
 * Opens SearchActivity from the find-new screen when tapped; the intent is built on the
 * application context and started by the activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

class FindNewSearchClickListener implements android.view.View.OnClickListener
{
  final FindNewActivity activity;
  
  FindNewSearchClickListener(FindNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SearchActivity.class));
  }
}
