/*
 * Binds CircleWebView's two fields, mWebView and mTvWebTitle, to views in its inflated layout and
 * clears them on unbind. A lookup throws IllegalStateException naming the field if an ID is
 * missing or has the wrong view type. unbind may run once; a second call throws because target is
 * already null.
 */
package com.velveria.oc.m01.business.circle.widgets;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.business.circle.R;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class CircleWebView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CircleWebView target;

    @UiThread
    public CircleWebView_ViewBinding(CircleWebView circleWebView) {
        this(circleWebView, circleWebView);
    }

    @UiThread
    public CircleWebView_ViewBinding(CircleWebView circleWebView, View view) {
        this.target = circleWebView;
        circleWebView.mWebView = Utils.findRequiredViewAsType(view, R.id.wv_circle, "field 'mWebView'", M01WebView.class);
        circleWebView.mTvWebTitle = Utils.findRequiredViewAsType(view, R.id.tv_web_title, "field 'mTvWebTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5000432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        CircleWebView circleWebView = this.target;
        if (circleWebView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Fields are nulled after target, so CircleWebView code that uses mWebView after unbind
        // gets null.
        this.target = null;
        circleWebView.mWebView = null;
        circleWebView.mTvWebTitle = null;
    }
}
