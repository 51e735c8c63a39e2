/*
 * Handles a tap in an emoji grid. The adapter's file name is mapped to an emoji key by
 * EmojiManager and sent as an emoji message, and then the chat popup is dismissed.
 */
package com.pelletia.jiuwei.widget;

import android.view.View;
import android.widget.AdapterView;

import app.adapter.ImageArrayAdapter;
import app.data.EmojiManager;

class EmojiItemClickListener
  implements AdapterView.OnItemClickListener
{
  final ChatInputPopup chatPanel;
  final ImageArrayAdapter adapter;

  EmojiItemClickListener(ChatInputPopup chatPanel, ImageArrayAdapter adapter)
  {
    this.chatPanel = chatPanel;
    this.adapter = adapter;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    String fileName = this.adapter.getItem(position);
    // If the key lookup throws, the error is printed and the popup stays open.
    try{
      String key = EmojiManager.getInstance().toEmojiKey(fileName);
      this.chatPanel.sendMessage(key, true);
      this.chatPanel.dismiss();
    }
    catch (Exception e){
    	e.printStackTrace();
    }
  }
}
