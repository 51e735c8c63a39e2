package com.pelletia.jiuwei.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Sets window alpha back to 1.0 when the chat popup closes, undoing the 0.7 dimming from show.
 */
class ChatPopupDismissListener
  implements PopupWindow.OnDismissListener
{
  final ChatInputPopup chatPanel;

  ChatPopupDismissListener(ChatInputPopup paramChatInputPopup)
  {
    this.chatPanel = paramChatInputPopup;
  }
  
  @Override
  public void onDismiss()
  {
    WindowManager.LayoutParams localLayoutParams = this.chatPanel.activity.getWindow().getAttributes();
    localLayoutParams.alpha = 1.0F;
    this.chatPanel.activity.getWindow().setAttributes(localLayoutParams);
  }
}
