/*
 * Opens FindRinkListActivity for a tapped top-list row. It first logs a Umeng event named toplist
 * plus the position, for example toplist2 for the third row, and passes the row's title and type
 * as intent extras.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.util.UmengManager;

import com.pelletia.jiuwei.bean.TopListRank;

class TopListItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  final FindNewActivity activity;
  
  TopListItemClickListener(FindNewActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    UmengManager.onEvent(this.activity, "toplist" + position);
    // The position indexes rankList, so that list must follow the adapter's order.
    TopListRank rank = (TopListRank)this.activity.rankList.get(position);
    Intent intent = new Intent(this.activity, FindRinkListActivity.class);
    intent.putExtra("title", rank.getTitle());
    intent.putExtra("type", rank.getType());
    this.activity.startActivity(intent);
  }
}
