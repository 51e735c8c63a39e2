/*
 * An SMS SDK event handler: any result other than -1 has its data printed as a Throwable stack
 * trace, and -1 does nothing.
 */
package com.pelletia.jiuwei.ui.activity;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler {

    final PasswordActivity passwordActivity;

    SmsEventHandler(PasswordActivity activity) {
        super();
        passwordActivity = activity;
    }

    @Override
    public void afterEvent(int event, final int result, final Object data) {
        if (result != -1) {
            ((Throwable) data).printStackTrace();
        }
    }
}
