package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Sets window alpha back to 1.0 when the report popup closes, undoing the 0.7 dimming from show.
 */
class ReportPopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final ReportPopup reportPanel;

  ReportPopupDismissListener(ReportPopup paramReportPopup)
  {
    this.reportPanel = paramReportPopup;
  }
  
  @Override
  public void onDismiss()
  {
    WindowManager.LayoutParams localLayoutParams = this.reportPanel.activity.getWindow().getAttributes();
    localLayoutParams.alpha = 1.0F;
    this.reportPanel.activity.getWindow().setAttributes(localLayoutParams);
  }
}
