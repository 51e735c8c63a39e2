/*
 * Closes the about screen when its back view is tapped, by finishing the activity held since
 * construction.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;

class AboutBackClickListener implements android.view.View.OnClickListener
{
  final AboutActivity activity;
  
  AboutBackClickListener(AboutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    this.activity.finish();
  }
}
