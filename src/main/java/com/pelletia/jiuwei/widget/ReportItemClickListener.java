/*
 * Handles a tap on a report option and always dismisses the report popup afterwards.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;
import android.widget.AdapterView;

import com.pelletia.jiuwei.bean.IllegalOptionDetailBean;

class ReportItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ReportPopup reportPanel;

  ReportItemClickListener(ReportPopup reportPanel)
  {
    this.reportPanel = reportPanel;
  }
  
  // For report type 0 the last option opens a dialog for custom input.
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // For example, with type 0 and five options, position 4 opens the dialog. Positions 0 to 3, or
    // any position for other types, go to the listener.
    if ((this.reportPanel.reportType == 0) && (position == this.reportPanel.reportOptions.size() -1)){
      this.reportPanel.showReportDialog(position);
      this.reportPanel.dismiss();
    }
    else{
      // With no listener set, the choice is dropped.
      if (this.reportPanel.listener != null){
        this.reportPanel.listener.onOptionSelected((IllegalOptionDetailBean)this.reportPanel.reportOptions.get(position), position, this.reportPanel.reportType);
      }
      this.reportPanel.dismiss();
    }
  }
}
