/*
 * Opens the charge help page in WebViewActivity when tapped. The URL is the home host joined
 * directly to the charge-page path from SystemInfoManager, with no separator added between them.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import app.api.ApiRequests;
import app.data.SystemInfoManager;

class ChargeHelpClickListener implements android.view.View.OnClickListener
{
  final ChargeActivity activity;
  
  ChargeHelpClickListener(ChargeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), WebViewActivity.class);
    intent.putExtra("title", this.activity.getString(2131100052));
    String str = SystemInfoManager.getInstance().getSystemInfo().getChargePagePath();
    intent.putExtra("url", ApiRequests.getHomeHost() + str);
    this.activity.startActivity(intent);
  }
}
