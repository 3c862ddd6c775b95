package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.prilania.android.view.webview.LXWebView;

/**
 * The web view that M01WebView hosts: an LXWebView, so the JS bridge (WebHandlerManager) registers on it.
 */
public class ExtendedWebView extends LXWebView {
    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
