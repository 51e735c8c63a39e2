/*
 * Sends the typed text when the send button is tapped. Empty text is ignored; otherwise
 * sendMessage filters and sends the text, the field is cleared and the popup is dismissed.
 */
package com.pelletia.jiuwei.widget;

import android.text.TextUtils;
import android.view.View;

class SendClickListener
  implements View.OnClickListener
{
  final ChatInputPopup chatPanel;

  SendClickListener(ChatInputPopup chatPanel)
  {
    this.chatPanel = chatPanel;
  }
  
  @Override
  public void onClick(View v)
  {
    if (TextUtils.isEmpty(this.chatPanel.inputField.getText().toString())) {
      return;
    }
    this.chatPanel.sendMessage(this.chatPanel.inputField.getEditableText().toString(), false);
    this.chatPanel.inputField.setText("");
    this.chatPanel.dismiss();
  }
}
