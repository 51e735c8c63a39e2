/*
 * Keeps the chat popup's page dots in step with the emoji pager by passing each newly selected
 * page to selectIndicator; scroll progress and scroll state changes are ignored.
 */
package com.pelletia.jiuwei.widget;

import android.support.v4.view.ViewPager;

class EmojiPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final ChatInputPopup chatPanel;

  EmojiPageChangeListener(ChatInputPopup chatPanel)
  {
    this.chatPanel = chatPanel;
  }
  
  @Override
  public void onPageSelected(int position)
  {
    this.chatPanel.selectIndicator(position);
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageScrollStateChanged(int state) {}
}
