/*
 * Switches the sofa/guard popup to page 0, the sofa page; selectTab ignores the click if that page
 * is already shown.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

class SofaTabClickListener
  implements View.OnClickListener
{
  final SofaGuardPopup sofaPanel;

  SofaTabClickListener(SofaGuardPopup sofaPanel)
  {
    this.sofaPanel = sofaPanel;
  }
  
  @Override
  public void onClick(View v)
  {
    this.sofaPanel.selectTab(0);
  }
}
