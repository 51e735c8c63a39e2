/*
 * Touch handler on the chat input field's right-hand drawable.
 */
package com.pelletia.jiuwei.widget;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

class ClearTextTouchListener
  implements View.OnTouchListener
{
  final ChatInputPopup chatPanel;

  ClearTextTouchListener(ChatInputPopup chatPanel)
  {
    this.chatPanel = chatPanel;
  }
  
  // A tap released on the right-hand compound drawable opens the emoji panel.
  @Override
  public boolean onTouch(View v, MotionEvent event)
  {
    boolean handled = false;
    // Index 2 of getCompoundDrawables is the right drawable; without one, the touch is not
    // consumed.
    Drawable drawable = this.chatPanel.inputField.getCompoundDrawables()[2];
    if (drawable == null) {
      return handled;
    }
    // 1 is ACTION_UP.
    if (event.getAction() != 1) {
      return handled;
    }
    // With a width of 600, right padding of 20 and a 48 px icon, any x above 532 counts.
    if (event.getX() > this.chatPanel.inputField.getWidth() - this.chatPanel.inputField.getPaddingRight() - drawable.getIntrinsicWidth()) {
      handled = true;
      this.chatPanel.showEmojiPanel();
    }else{
    	handled = false;
    }
    return handled;
  }
}
