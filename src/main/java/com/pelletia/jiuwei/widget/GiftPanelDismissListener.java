package com.pelletia.jiuwei.widget;

import android.widget.PopupWindow;

import app.data.UserManager;

/**
 * On dismiss, unregisters the panel and passes its lastGiftTime and clickCount to addLevelExp.
 */
class GiftPanelDismissListener
  implements PopupWindow.OnDismissListener
{
  final GiftPopupWindow panel;

  GiftPanelDismissListener(GiftPopupWindow paramGiftPopupWindow)
  {
    this.panel = paramGiftPopupWindow;
  }
  
  @Override
  public void onDismiss()
  {
    this.panel.unregister();
    UserManager.getInstance().addLevelExp(this.panel.lastGiftTime, this.panel.clickCount);
  }
}
