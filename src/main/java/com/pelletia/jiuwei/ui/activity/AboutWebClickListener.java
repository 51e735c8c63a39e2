/*
 * Opens the about page in WebViewActivity when tapped, passing a title string resource and a URL
 * made of the home host plus the about-page path, which is read from the shared system info on
 * each click.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import app.api.ApiRequests;
import app.data.SystemInfoManager;

class AboutWebClickListener implements android.view.View.OnClickListener
{
  final AboutActivity activity;
  
  AboutWebClickListener(AboutActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onClick(View v)
  {
    Intent intent = new Intent(this.activity.getApplicationContext(), WebViewActivity.class);
    intent.putExtra("title", this.activity.getString(2131100182));
    String str = SystemInfoManager.getInstance().getSystemInfo().getAboutPagePath();
    intent.putExtra("url", ApiRequests.getHomeHost() + str);
    this.activity.startActivity(intent);
  }
}
