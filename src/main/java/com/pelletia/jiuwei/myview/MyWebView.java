/*
 * Adds nothing to WebView except the two-argument constructor used when a view is inflated from a
 * layout.
 */
package com.pelletia.jiuwei.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's plain WebView.
 */
public class MyWebView extends WebView {

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
