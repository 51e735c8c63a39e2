package com.pelletia.jiuwei.widget;

import com.pelletia.jiuwei.bean.CommonBean;
import com.pelletia.jiuwei.bean.GiftBean;

import java.lang.reflect.Type;

import app.common.ToastUtil;
import app.misc.JsonCallback;
import app.util.ParseUtil;

/**
 * Handles the server reply to a gift send. onResponse casts the result to CommonBean, so the Type
 * passed in must produce one.
 */
class GiftSendCallback
  extends JsonCallback
{
  final GiftPopupWindow panel;
  final String mode;
  final GiftBean gift;

  GiftSendCallback(GiftPopupWindow paramGiftPopupWindow, Type paramType, String paramString, GiftBean paramGiftBean)
  {
    super(paramType);
    this.panel = paramGiftPopupWindow;
    this.mode = paramString;
    this.gift = paramGiftBean;
  }
  
  public void handleSendResult(CommonBean paramCommonBean, int paramInt)
  {
    // Only status 200 counts as success. Any other status shows the server message as a toast.
    if (paramCommonBean.getStatus() == 200)
    {
      // Mode "1" succeeds silently: no field, counter or balance text is updated.
      if (!"1".equals(this.mode))
      {
        this.panel.balance = paramCommonBean.getBalance();
        // spent adds up the prices of the gifts sent. The price is a string, so it goes
        // through parseIntSafe.
        this.panel.spent += ParseUtil.parseIntSafe(this.gift.getPrice());
        this.panel.balanceText.setText(paramCommonBean.getBalance() + "  ");
        this.panel.sendGiftMessage(this.gift);
      }
    }
    else {
      ToastUtil.show(paramCommonBean.getMessage());
    }
  }
  
  @Override
  public void onResponse(Object paramObject, int paramInt)
  {
    handleSendResult((CommonBean)paramObject, paramInt);
  }
}
