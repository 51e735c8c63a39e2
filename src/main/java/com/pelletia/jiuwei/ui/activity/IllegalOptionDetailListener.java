package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;
import com.pelletia.jiuwei.widget.ReportOptionListener;

class IllegalOptionDetailListener implements ReportOptionListener
{
  final IlleagalOptionActivity activity;
  
  IllegalOptionDetailListener(IlleagalOptionActivity paramIlleagalOptionActivity)
  {
    this.activity = paramIlleagalOptionActivity;
  }
  
  /**
   * paramInt2 indexes optionBeans; paramInt1 is not used.
   */
  @Override
  public void onOptionSelected(IllegalOptionDetailBean paramIllegalOptionDetailBean, int paramInt1, int paramInt2)
  {
    // The detail's value becomes the displayed content and its key becomes the reason level type.
    this.activity.optionBeans.get(paramInt2).setContentDetail(paramIllegalOptionDetailBean.getValue());
    this.activity.optionBeans.get(paramInt2).setReasonleveltype(paramIllegalOptionDetailBean.getKey());
    // Invalidates the whole list so every row is drawn again with the new detail.
    this.activity.adapter.notifyDataSetInvalidated();
  }
}
