package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.UmengManager;

import com.pelletia.jiuwei.bean.TopListRank;

class TopListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  final FindNewActivity activity;
  
  TopListItemClickListener(FindNewActivity paramFindNewActivity)
  {
    this.activity = paramFindNewActivity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The analytics event name carries the tapped position, e.g. position 2 sends "toplist2".
    UmengManager.onEvent(this.activity, "toplist" + paramInt);
    // The position indexes rankList directly, so rankList must match the adapter's row order.
    TopListRank localTopListRank = (TopListRank)this.activity.rankList.get(paramInt);
    Intent localIntent = new Intent(this.activity, FindRinkListActivity.class);
    // The target screen receives the rank's title and type as extras.
    localIntent.putExtra("title", localTopListRank.getTitle());
    localIntent.putExtra("type", localTopListRank.getType());
    this.activity.startActivity(localIntent);
  }
}
