package com.pelletia.jiuwei.JsBridge;

/**
 * Hands a handler's answer back to the JavaScript callback of the call.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
