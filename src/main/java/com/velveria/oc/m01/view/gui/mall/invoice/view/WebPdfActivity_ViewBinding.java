/*
 * Ties the webView and loadingView fields of WebPdfActivity to views found by id, and clears them
 * again. The one-argument constructor searches the activity's decor view, and the two-argument one
 * does the lookups. unbind can run only once, because it drops its target and throws when that
 * target is already gone.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.web.M01WebView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class WebPdfActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private WebPdfActivity target;

    @UiThread
    public WebPdfActivity_ViewBinding(WebPdfActivity target) {
        // The decor view is the root of the whole window, so both ids are searched across the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009390, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebPdfActivity target = this.target;
        // A second unbind finds target null, because the line after this clears it, and fails
        // loudly.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.webView = null;
        target.loadingView = null;
    }

    @UiThread
    public WebPdfActivity_ViewBinding(WebPdfActivity target, View source) {
        this.target = target;
        // Each lookup is required: if the id is absent or the view has another type, the binding
        // fails at once with a message naming the field.
        target.webView = Utils.findRequiredViewAsType(source, R.id.am_web_loading, "field 'webView'", M01WebView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    }
}
