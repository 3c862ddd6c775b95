/*
 * Binds the R.layout.activity_order_list layout, whose LinearLayout root holds a LoadingView, an
 * XRecyclerView, a TipView and an AmToolBar. inflate passes a null parent to inflateWithParent,
 * which inflates the layout, optionally adds it to the parent and calls bind. bind resolves the
 * children by ID in a fixed order and stops at the first one it cannot find. Before running its
 * own body, each static method calls PatchProxy.proxy and returns the proxy's result whenever
 * isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivityOrderListBinding implements ViewBinding {
    /**
     * Shared by all three static methods, which each pass it to PatchProxy.proxy; being public and
     * non-final, it can be set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LoadingView loadingView;
    /**
     * Refers to the same object as the private root field, so mainView and getRoot() return one
     * view.
     */
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final XRecyclerView rvNotification;
    @NonNull
    public final TipView tipView;
    @NonNull
    public final AmToolBar titleBar;

    private ActivityOrderListBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingView loadingView, @NonNull LinearLayout mainView,
            @NonNull XRecyclerView rvNotification, @NonNull TipView tipView,
            @NonNull AmToolBar titleBar) {
        this.root = rootView;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.rvNotification = rvNotification;
        this.tipView = tipView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004374, new Class[]{LayoutInflater.class}, ActivityOrderListBinding.class);
        if (proxy.isSupported) {
            return (ActivityOrderListBinding) proxy.result;
        }
        // Without a parent, the inflated root gets no parent-generated layout params and stays
        // detached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 to fit the Object array, and is declared as
        // Boolean.TYPE in the Class array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5004375, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityOrderListBinding.class);
        if (proxy.isSupported) {
            return (ActivityOrderListBinding) proxy.result;
        }
        // The inflater never attaches the view itself, which keeps the inflated root as the value
        // passed to bind; when attachToParent is true, parent must not be null or addView throws.
        View root = inflater.inflate(R.layout.activity_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004376, new Class[]{View.class}, ActivityOrderListBinding.class);
        if (proxy.isSupported) {
            return (ActivityOrderListBinding) proxy.result;
        }
        // Lookups run loadingView, rv_notification, tipview, title, and id is reassigned before
        // each one; if tipview is absent, id still holds R.id.tipview at the throw and title is
        // never searched.
        int id = R.id.loadingView;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
        // Once loadingView is found, rootView is cast before the remaining lookups, so a root that
        // is not a LinearLayout fails with ClassCastException even if later children are missing.
        if (loadingView != null) {
            // the root layout itself serves as the main view
            LinearLayout mainView = (LinearLayout) rootView;
            id = R.id.rv_notification;
            XRecyclerView xRecyclerView = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (xRecyclerView != null) {
                id = R.id.tipview;
                TipView tipView = (TipView) ViewBindings.findChildViewById(rootView, id);
                if (tipView != null) {
                    id = R.id.title;
                    AmToolBar amToolBar = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
                    if (amToolBar != null) {
                        // The root is passed twice, filling both the root and mainView parameters.
                        return new ActivityOrderListBinding(mainView, loadingView, mainView, xRecyclerView, tipView, amToolBar);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id into its
        // full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
