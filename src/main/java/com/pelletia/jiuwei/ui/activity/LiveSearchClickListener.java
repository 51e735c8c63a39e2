/*
 * Opens SearchActivity from LiveActivity when tapped; the intent is built on the application
 * context and started by the activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

class LiveSearchClickListener implements android.view.View.OnClickListener
{
  final LiveActivity activity;
  
  LiveSearchClickListener(LiveActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), SearchActivity.class));
  }
}
