package com.pelletia.jiuwei.JsBridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;

import app.api.ApiRequests;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with a JavaScript bridge. Once a page of the app's own site has loaded, it can call
 * WebViewJavascriptBridge.callHandler(name, data, callback); the handler registered under name
 * (or the default handler) runs on the main thread, and its answer goes to callback.
 */
public class BridgeWebView extends WebView {

    static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},n=0;"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,cb){var id='';"
            + "if(cb){id='cb_'+(++n);cbs[id]=cb;}"
            + "NativeBridge.send(name||'',typeof data==='string'?data:JSON.stringify(data===undefined?{}:data),id);},"
            + "send:function(data,cb){this.callHandler('',data,cb);},"
            + "_handleResponse:function(id,data){var cb=cbs[id];if(cb){delete cbs[id];cb(data);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();
    private BridgeHandler defaultHandler;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new BridgeInterface(this), "NativeBridge");
        setWebViewClient(new BridgeWebViewClient());
    }

    /** Runs the script in the page: evaluateJavascript from KitKat on, a javascript: URL before it. */
    static void run(WebView view, String script) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript(script, null);
        } else {
            view.loadUrl("javascript:" + script);
        }
    }

    public void registerHandler(String name, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(name, handler);
        }
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Runs on the main thread: a name with no registered handler goes to the default handler. Only
     * a page on the app's own site reaches the handlers, not one the view went on to elsewhere.
     */
    void dispatch(String name, String data, String callbackId) {
        if (!TextUtils.equals(Uri.parse(String.valueOf(getUrl())).getAuthority(),
                Uri.parse(ApiRequests.getHomeHost()).getAuthority())) {
            return;
        }
        BridgeHandler handler = handlers.get(name);
        if (handler == null) {
            handler = defaultHandler;
        }
        if (handler != null) {
            handler.handler(data, new BridgeResponse(this, callbackId));
        }
    }
}
