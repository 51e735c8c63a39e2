/*
 * Single-choice platform filter for TelrorioLiveRoomActivity that keeps the adapter's highlighted
 * row and the activity's platformType string in step.
 */
package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  final TelrorioLiveRoomActivity activity;
  
  FilterItemClickListener(TelrorioLiveRoomActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // Tapping the selected item again clears the selection
    if (position == this.activity.optionAdapter.getSelectedPosition())
    {
      this.activity.optionAdapter.setSelectedPosition(-1);
      this.activity.platformType = "-1";
      return;
    }
    // Positions map to codes out of order: 0 gives "1", 1 gives "3" and 2 gives "2". A position
    // past 2 is highlighted but leaves platformType at its previous value.
    this.activity.optionAdapter.setSelectedPosition(position);
    if (position == 0)
    {
      this.activity.platformType = "1";
      return;
    }
    if (position == 1)
    {
      this.activity.platformType = "3";
      return;
    }
    if (position == 2)
    {
      this.activity.platformType = "2";
      return;
    }
  }
}
