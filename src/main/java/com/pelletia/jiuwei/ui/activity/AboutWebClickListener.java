package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;

import app.api.ApiRequests;
import app.data.SystemInfoManager;

class AboutWebClickListener implements android.view.View.OnClickListener
{
  final AboutActivity activity;
  
  AboutWebClickListener(AboutActivity paramAboutActivity)
  {
    this.activity = paramAboutActivity;
  }
  
  @Override
  public void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity.getApplicationContext(), WebViewActivity.class);
    localIntent.putExtra("title", this.activity.getString(2131100182));
    // Assumes getSystemInfo() is non-null.
    String str = SystemInfoManager.getInstance().getSystemInfo().getAboutPagePath();
    localIntent.putExtra("url", ApiRequests.getHomeHost() + str);
    this.activity.startActivity(localIntent);
  }
}
