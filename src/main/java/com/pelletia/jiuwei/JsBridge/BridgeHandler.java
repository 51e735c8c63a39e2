package com.pelletia.jiuwei.JsBridge;

/**
 * Native handler the page calls by name through the bridge. function carries the answer back to
 * the page's callback.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
