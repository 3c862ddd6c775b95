/*
 * Wraps the widget_title_sitemap layout, whose root ConstraintLayout is also the view exposed as
 * clAttention, so both fields refer to one object. The one-argument inflate delegates to the
 * three-argument form with no parent. That form inflates the layout, attaches it if asked, and
 * hands the root to bind. Each static method first defers to PatchProxy and returns the proxy's
 * result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class WidgetTitleSitemapBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Always the same object as rootView, because bind passes the one cast root for both
     * constructor arguments.
     */
    @NonNull
    public final ConstraintLayout clAttention;

    private WidgetTitleSitemapBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAttention) {
        this.rootView = rootView;
        this.clAttention = clAttention;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTitleSitemapBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006062, new Class[]{LayoutInflater.class}, WidgetTitleSitemapBinding.class);
        // Passes a null parent and attachToParent false, so the inflated root is returned
        // detached.
        return proxy.isSupported ? (WidgetTitleSitemapBinding) proxy.result : inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetTitleSitemapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Precondition: parent must be non-null when attachToParent is true, since parent.addView
        // is called directly.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006063, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, WidgetTitleSitemapBinding.class);
        if (proxy.isSupported) {
            return (WidgetTitleSitemapBinding) proxy.result;
        }
        // Inflates with attach false so the call returns the layout root rather than parent; the
        // root is attached afterwards only when requested.
        View root = inflater.inflate(R.layout.widget_title_sitemap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetTitleSitemapBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006064, new Class[]{View.class}, WidgetTitleSitemapBinding.class);
        if (proxy.isSupported) {
            return (WidgetTitleSitemapBinding) proxy.result;
        }
        // No child lookup is needed because the only bound view is the root. A null root throws
        // NullPointerException with the message rootView, and a root of another type fails the
        // cast with ClassCastException.
        if (rootView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new WidgetTitleSitemapBinding(constraintLayout, constraintLayout);
        }
        throw new NullPointerException("rootView");
    }
}
