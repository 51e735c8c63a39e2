/*
 * Handles the sent_charge_sms broadcast for ChargeActivity. It hides channelFour's loading view if
 * that channel exists, then shows one of two toasts depending on the send result.
 */
package com.pelletia.jiuwei.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.common.ToastUtil;

class SmsSentReceiver extends BroadcastReceiver
{
  final ChargeActivity activity;
  
  SmsSentReceiver(ChargeActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("sent_charge_sms"))
    {
      if (this.activity.channelFour != null) {
        this.activity.channelFour.hideLoading();
      }
      // -1 is Activity.RESULT_OK, the result code reported when the SMS was sent.
      if (getResultCode() == -1) {
        ToastUtil.show(2131100296);
      } else {
        ToastUtil.show(2131100297);
      }
    }
  }
}
