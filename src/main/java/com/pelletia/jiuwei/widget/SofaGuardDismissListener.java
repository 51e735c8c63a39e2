package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Sets window alpha back to 1.0 when the sofa popup closes, undoing the 0.7 dimming from show.
 */
class SofaGuardDismissListener
  implements PopupWindow.OnDismissListener
{
  final SofaGuardPopup sofaPanel;

  SofaGuardDismissListener(SofaGuardPopup paramSofaGuardPopup)
  {
    this.sofaPanel = paramSofaGuardPopup;
  }
  
  @Override
  public void onDismiss()
  {
    WindowManager.LayoutParams localLayoutParams = this.sofaPanel.activity.getWindow().getAttributes();
    localLayoutParams.alpha = 1.0F;
    this.sofaPanel.activity.getWindow().setAttributes(localLayoutParams);
  }
}
