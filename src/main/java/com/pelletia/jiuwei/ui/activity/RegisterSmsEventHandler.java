/*
 * SMS SDK event handler for registration. Its only reaction is to print the stack trace carried in
 * data when an event fails; successful events change nothing on RegisterActivity.
 */
package com.pelletia.jiuwei.ui.activity;

import cn.smssdk.EventHandler;

class RegisterSmsEventHandler extends EventHandler {
    final RegisterActivity activity;

    RegisterSmsEventHandler(RegisterActivity activityRef) {
        this.activity = activityRef;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        // -1 marks a completed event; anything else carries the error
        if (result != -1) {
            ((Throwable) data).printStackTrace();
        }
    }
}
