/*
 * Closes the report popup when its cancel button is clicked; the dismiss listener then restores
 * the window alpha.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

class ReportCancelListener
  implements View.OnClickListener
{
  final ReportPopup reportPanel;

  ReportCancelListener(ReportPopup reportPanel)
  {
    this.reportPanel = reportPanel;
  }
  
  @Override
  public void onClick(View v)
  {
    this.reportPanel.dismiss();
  }
}
