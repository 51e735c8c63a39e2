/*
 * Applies a choice from a report option popup to IlleagalOptionActivity's optionBeans. The chosen
 * option's value becomes the row's detail text and its key the row's reason level type, and then
 * the list adapter is invalidated so the list redraws.
 */
package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;
import com.pelletia.jiuwei.widget.ReportOptionListener;

class IllegalOptionDetailListener implements ReportOptionListener
{
  final IlleagalOptionActivity activity;
  
  IllegalOptionDetailListener(IlleagalOptionActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * row indexes optionBeans; position is not used.
   */
  @Override
  public void onOptionSelected(IllegalOptionDetailBean option, int position, int row)
  {
    this.activity.optionBeans.get(row).setContentDetail(option.getValue());
    this.activity.optionBeans.get(row).setReasonleveltype(option.getKey());
    this.activity.adapter.notifyDataSetInvalidated();
  }
}
