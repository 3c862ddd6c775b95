/*
 * Binds the fragemnt_homepage layout to typed fields: a LinearLayout root that doubles as
 * mainView, plus a LoadingView, an XRecyclerView, a TipView and an AmToolBar from the app's own
 * widget package. inflate defers to inflateWithParent without a parent. inflateWithParent inflates
 * the layout detached, optionally adds it to the parent and passes the root to bind. bind checks
 * the four child ids in order and throws with the name of the first one missing. Each static
 * method first offers its arguments to PatchProxy and returns the proxy's result when isSupported
 * is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomepageFragmentBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final XRecyclerView rvNotification;

    @NonNull
    public final TipView tipview;

    /**
     * This AmToolBar comes from com.velveria.oc.m01.view.widget, not the com.prilania.android.view
     * class that ActivityAllOrderListBinding imports.
     */
    @NonNull
    public final AmToolBar title;

    private HomepageFragmentBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView,
        @NonNull LinearLayout mainView, @NonNull XRecyclerView rvNotification, @NonNull TipView tipview,
        @NonNull AmToolBar title) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.rvNotification = rvNotification;
        this.tipview = tipview;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomepageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // When PatchProxy reports isSupported, its result is cast and returned, and the normal
        // inflation path is skipped.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004847, new Class[]{LayoutInflater.class}, HomepageFragmentBinding.class);
        if (result.isSupported) {
            return (HomepageFragmentBinding) result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static HomepageFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004848, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HomepageFragmentBinding.class);
        if (result.isSupported) {
            return (HomepageFragmentBinding) result.result;
        }
        // attachToRoot is false, so the returned view is the layout root; passing parent still
        // lets the inflater build layout params for it.
        View root = inflater.inflate(R.layout.fragemnt_homepage, parent, false);
        // With attachToParent true, parent must not be null because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomepageFragmentBinding bind(@NonNull View rootView) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004849, new Class[]{View.class}, HomepageFragmentBinding.class);
        if (result.isSupported) {
            return (HomepageFragmentBinding) result.result;
        }
        // Each missing child view breaks out to the error below.
        int id;
        missingId: {
            // Lookups run loadingView, rv_notification, tipview, then title, and id keeps the one
            // being tried, so a break reports the first gap. Example: if only tipview is absent,
            // loadingView and rv_notification succeed, id becomes R.id.tipview, the break fires
            // and title is never searched.
            id = R.id.loadingView;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // This cast sits between lookups but needs no id; a root that is not a LinearLayout
            // throws ClassCastException here, after loadingView has already been found.
            LinearLayout mainView = (LinearLayout) rootView;

            id = R.id.rv_notification;
            XRecyclerView rvNotification = (XRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvNotification == null) {
                break missingId;
            }

            id = R.id.tipview;
            TipView tipview = (TipView) ViewBindings.findChildViewById(rootView, id);
            if (tipview == null) {
                break missingId;
            }

            id = R.id.title;
            AmToolBar title = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new HomepageFragmentBinding((LinearLayout) rootView, loadingView, mainView, rvNotification,
                    tipview, title);
        }
        // Resolves the id to its resource name so the thrown message identifies which view the
        // layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
