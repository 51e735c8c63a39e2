/*
 * Opens the charge screen through ChargeActivity.start with the gift panel's activity, then
 * dismisses the gift panel.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

import com.pelletia.jiuwei.ui.activity.ChargeActivity;

class ChargeClickListener
  implements View.OnClickListener
{
  final GiftPopupWindow panel;

  ChargeClickListener(GiftPopupWindow panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void onClick(View v)
  {
    ChargeActivity.start(this.panel.activity);
    this.panel.dismiss();
  }
}
