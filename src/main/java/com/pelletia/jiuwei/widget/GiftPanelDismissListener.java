package com.pelletia.jiuwei.widget;

import android.widget.PopupWindow;

import app.data.UserManager;

/**
 * On dismiss, unregisters the panel and passes its balance and spent to addLevelExp.
 */
class GiftPanelDismissListener
  implements PopupWindow.OnDismissListener
{
  final GiftPopupWindow panel;

  GiftPanelDismissListener(GiftPopupWindow panel)
  {
    this.panel = panel;
  }
  
  @Override
  public void onDismiss()
  {
    this.panel.unregister();
    UserManager.getInstance().addLevelExp(this.panel.balance, this.panel.spent);
  }
}
