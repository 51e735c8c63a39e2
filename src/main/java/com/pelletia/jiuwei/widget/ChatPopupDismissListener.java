/*
 * Restores the activity window to full opacity when the chat input popup closes, undoing the 0.7
 * alpha that ChatInputPopup.show applies.
 */
package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ChatPopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final ChatInputPopup chatPanel;

  ChatPopupDismissListener(ChatInputPopup chatPanel)
  {
    this.chatPanel = chatPanel;
  }
  
  @Override
  public void onDismiss()
  {
    WindowManager.LayoutParams params = this.chatPanel.activity.getWindow().getAttributes();
    params.alpha = 1.0F;
    this.chatPanel.activity.getWindow().setAttributes(params);
  }
}
