/*
 * Switches the sofa/guard popup to page 1, the guard page; selectTab ignores the click if that
 * page is already shown.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;

class GuardTabClickListener
  implements View.OnClickListener
{
  final SofaGuardPopup sofaPanel;

  GuardTabClickListener(SofaGuardPopup sofaPanel)
  {
    this.sofaPanel = sofaPanel;
  }
  
  @Override
  public void onClick(View v)
  {
    this.sofaPanel.selectTab(1);
  }
}
