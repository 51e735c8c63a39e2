package com.pelletia.jiuwei.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class FilterItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
  final TelrorioLiveRoomActivity activity;
  
  FilterItemClickListener(TelrorioLiveRoomActivity paramTelrorioLiveRoomActivity)
  {
    this.activity = paramTelrorioLiveRoomActivity;
  }
  
  /**
   * Maps list positions to platform codes: 0 -> "1", 1 -> "3", 2 -> "2"; "-1" means no filter.
   */
  @Override
  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Tapping the selected item again clears the selection
    if (paramInt == this.activity.optionAdapter.getSelectedPosition())
    {
      this.activity.optionAdapter.setSelectedPosition(-1);
      this.activity.platformType = "-1";
      return;
    }
    // The selection is stored before the mapping, so positions above 2 are highlighted but keep
    // the previous platformType.
    this.activity.optionAdapter.setSelectedPosition(paramInt);
    if (paramInt == 0)
    {
      this.activity.platformType = "1";
      return;
    }
    if (paramInt == 1)
    {
      this.activity.platformType = "3";
      return;
    }
    if (paramInt == 2)
    {
      this.activity.platformType = "2";
      return;
    }
  }
}
