/*
 * Opens NoticesActivity from LiveActivity when tapped, building the intent on the application
 * context and starting it through the activity.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

class LiveNoticesClickListener implements android.view.View.OnClickListener
{
  final LiveActivity activity;
  
  LiveNoticesClickListener(LiveActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.startActivity(new Intent(this.activity.getApplicationContext(), NoticesActivity.class));
  }
}
