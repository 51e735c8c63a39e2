package com.pelletia.jiuwei.widget;

import android.view.View;

/**
 * Cancel button: closes the report popup without choosing an option.
 */
class ReportCancelListener
  implements View.OnClickListener
{
  final ReportPopup reportPanel;

  ReportCancelListener(ReportPopup paramReportPopup)
  {
    this.reportPanel = paramReportPopup;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.reportPanel.dismiss();
  }
}
