/*
 * Restores full window opacity when the sofa/guard popup closes, undoing the 0.7 alpha set by
 * SofaGuardPopup.show.
 */
package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class SofaGuardDismissListener
  implements PopupWindow.OnDismissListener
{
  final SofaGuardPopup sofaPanel;

  SofaGuardDismissListener(SofaGuardPopup sofaPanel)
  {
    this.sofaPanel = sofaPanel;
  }
  
  @Override
  public void onDismiss()
  {
    WindowManager.LayoutParams params = this.sofaPanel.activity.getWindow().getAttributes();
    params.alpha = 1.0F;
    this.sofaPanel.activity.getWindow().setAttributes(params);
  }
}
