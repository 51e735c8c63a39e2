/*
 * Callback through which ChatInputPopup emits an event name with arguments, such as "sendmsg".
 */
package com.pelletia.jiuwei.widget;

public interface MessageSender
{
  public abstract void send(String event, Object... args);
}
