package com.pelletia.jiuwei.widget;

import android.support.v4.view.ViewPager;

/**
 * Keeps the indicator dots in step with the emoji pager.
 */
class EmojiPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final ChatInputPopup chatPanel;

  EmojiPageChangeListener(ChatInputPopup paramChatInputPopup)
  {
    this.chatPanel = paramChatInputPopup;
  }
  
  @Override
  public void onPageSelected(int paramInt)
  {
    this.chatPanel.selectIndicator(paramInt);
  }
  
  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  @Override
  public void onPageScrollStateChanged(int paramInt) {}
}
