/*
 * Resets the activity window alpha to 1.0 when the report popup closes, undoing the 0.7 dimming
 * set by ReportPopup.show.
 */
package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ReportPopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final ReportPopup reportPanel;

  ReportPopupDismissListener(ReportPopup reportPanel)
  {
    this.reportPanel = reportPanel;
  }
  
  @Override
  public void onDismiss()
  {
    WindowManager.LayoutParams params = this.reportPanel.activity.getWindow().getAttributes();
    params.alpha = 1.0F;
    this.reportPanel.activity.getWindow().setAttributes(params);
  }
}
