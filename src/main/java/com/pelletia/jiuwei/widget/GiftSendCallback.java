/*
 * Handles the response to a gift send. onResponse casts the response to CommonBean and passes it
 * to handleSendResult. On status 200 that updates the panel's balance, spent total and balance
 * text, then sends a gift chat message. Other statuses show the server message as a toast.
 */
package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.bean.CommonBean;
import com.pelletia.jiuwei.bean.GiftBean;

import java.lang.reflect.Type;

import app.common.ToastUtil;
import app.misc.JsonCallback;
import app.util.ParseUtil;

class GiftSendCallback
  extends JsonCallback
{
  final GiftPopupWindow panel;
  final String mode;
  final GiftBean gift;

  GiftSendCallback(GiftPopupWindow panel, Type type, String mode, GiftBean gift)
  {
    super(type);
    this.panel = panel;
    this.mode = mode;
    this.gift = gift;
  }
  
  public void handleSendResult(CommonBean result, int id)
  {
    if (result.getStatus() == 200)
    {
      // A mode of "1" skips all updates even on success; a null mode counts as not "1".
      if (!"1".equals(this.mode))
      {
        this.panel.balance = result.getBalance();
        // spent adds up the prices of the gifts sent. The price is a string, so it goes
        // through parseIntSafe.
        this.panel.spent += ParseUtil.parseIntSafe(this.gift.getPrice());
        this.panel.balanceText.setText(result.getBalance() + "  ");
        this.panel.sendGiftMessage(this.gift);
      }
    }
    else {
      ToastUtil.show(result.getMessage());
    }
  }
  
  @Override
  public void onResponse(Object response, int id)
  {
    handleSendResult((CommonBean)response, id);
  }
}
