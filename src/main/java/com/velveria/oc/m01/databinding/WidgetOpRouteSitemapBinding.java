/*
 * Binds the widget_op_route_sitemap layout: a ConstraintLayout root with two plain views, v_site1
 * and v_site2. inflate produces the tree and passes its root to bind, which needs both ids to
 * resolve before it builds the binding and otherwise throws naming the first missing one. Each
 * public static method returns PatchProxy.proxy's result instead of its own whenever that result
 * has isSupported set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WidgetOpRouteSitemapBinding implements ViewBinding {

    /**
     * A single static value shared by the whole class and passed to every PatchProxy.proxy call
     * below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View vSite1;

    @NonNull
    public final View vSite2;

    /**
     * Private; bind is its only caller, and only once both site views have been found.
     */
    private WidgetOpRouteSitemapBinding(@NonNull ConstraintLayout rootView, @NonNull View vSite1
            , @NonNull View vSite2) {
        this.rootView = rootView;
        this.vSite1 = vSite1;
        this.vSite2 = vSite2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetOpRouteSitemapBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006045, new Class[]{LayoutInflater.class}, WidgetOpRouteSitemapBinding.class);
        if (proxyResult.isSupported) {
            return (WidgetOpRouteSitemapBinding) proxyResult.result;
        } else {
            // Delegates with a null parent and no attachment.
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static WidgetOpRouteSitemapBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5006046, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetOpRouteSitemapBinding.class);
        if (proxyResult.isSupported) {
            return (WidgetOpRouteSitemapBinding) proxyResult.result;
        } else {
            // false keeps the return value the ConstraintLayout root rather than parent, so bind
            // gets the view it casts.
            View root = inflater.inflate(R.layout.widget_op_route_sitemap, parent, false);
            if (attachToParent) {
                // A null parent here with attachToParent true throws, since addView is called on
                // it.
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static WidgetOpRouteSitemapBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006047, new Class[]{View.class}, WidgetOpRouteSitemapBinding.class);
        if (proxyResult.isSupported) {
            return (WidgetOpRouteSitemapBinding) proxyResult.result;
        } else {
            // Stops at the first missing view; id then holds its resource id.
            int id;
            missingId:
            {
                View vSite1 = ViewBindings.findChildViewById(rootView, id = R.id.v_site1);
                if (vSite1 == null) {
                    break missingId;
                }

                // Example: if v_site1 exists but v_site2 does not, id is R.id.v_site2 when the
                // break runs, and the message names v_site2.
                View vSite2 = ViewBindings.findChildViewById(rootView, id = R.id.v_site2);
                if (vSite2 == null) {
                    break missingId;
                }

                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                return new WidgetOpRouteSitemapBinding((ConstraintLayout) rootView, vSite1, vSite2);
            }
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
