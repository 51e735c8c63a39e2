/*
 * Runs 150 ms after ChatInputPopup.showEmojiPanel hides the text row: it makes the emoji layout
 * visible (0 is VISIBLE) and plays an animation resource on it.
 */
package com.pelletia.jiuwei.widget;

import android.view.animation.AnimationUtils;

class ShowEmojiPanelRunnable
  implements Runnable
{
  final ChatInputPopup chatPanel;

  ShowEmojiPanelRunnable(ChatInputPopup chatPanel)
  {
    this.chatPanel = chatPanel;
  }
  
  @Override
  public void run()
  {
    this.chatPanel.emojiLayout.setVisibility(0);
    this.chatPanel.emojiLayout.startAnimation(AnimationUtils.loadAnimation(this.chatPanel.activity, 2130968633));
  }
}
