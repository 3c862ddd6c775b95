/*
 * Holds typed references to the views of the activity_logistics_progress layout. inflate builds
 * the layout and passes the new view to bind. bind looks up each required child by id and builds
 * the instance, or throws when a child is missing. The one-argument inflate delegates to the
 * three-argument one. Each factory first calls PatchProxy and returns that call's result whenever
 * it reports isSupported. The root LinearLayout serves as both the root and mainView.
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

public final class LogisticsProgressActivityBinding implements ViewBinding {
    /**
     * Static hook passed to each PatchProxy.proxy call below; because it is public and non-final,
     * code outside the class can assign it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LoadingView loadingView;
    /**
     * Same object as rootView, because bind passes the root view for both constructor arguments.
     */
    @NonNull
    public final LinearLayout mainView;
    @NonNull
    public final XRecyclerView rvNotification;
    @NonNull
    public final TipView tipview;
    @NonNull
    public final AmToolBar title;

    private LogisticsProgressActivityBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView, @NonNull LinearLayout mainView, @NonNull XRecyclerView rvNotification, @NonNull TipView tipview, @NonNull AmToolBar title) {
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
        return this.rootView;
    }

    @NonNull
    public static LogisticsProgressActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater}, (Object) null, changeQuickRedirect, true, 5004320, new Class[]{LayoutInflater.class}, LogisticsProgressActivityBinding.class);
        if (result.isSupported) {
            return (LogisticsProgressActivityBinding) result.result;
        }
        // Passes a null parent and false, so nothing is attached and the inflater has no container
        // to build layout params from.
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LogisticsProgressActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5004321, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LogisticsProgressActivityBinding.class);
        if (result.isSupported) {
            return (LogisticsProgressActivityBinding) result.result;
        }
        // Inflates with attachToRoot false even when attaching, so the inflater still uses
        // viewGroup to build layout params and the add happens explicitly below; attachToParent
        // true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.activity_logistics_progress, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LogisticsProgressActivityBinding bind(@NonNull View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, (Object) null, changeQuickRedirect, true, 5004322, new Class[]{View.class}, LogisticsProgressActivityBinding.class);
        if (result.isSupported) {
            return (LogisticsProgressActivityBinding) result.result;
        }
        int id = R.id.loadingView;
        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(view, id);
        if (loadingView != null) {
            // The root itself is used for mainView because the child lookup searches only below
            // the root; a root that is not a LinearLayout throws ClassCastException here.
            LinearLayout mainView = (LinearLayout) view;
            id = R.id.rv_notification;
            XRecyclerView rvNotification = (XRecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvNotification != null) {
                id = R.id.tipview;
                TipView tipview = (TipView) ViewBindings.findChildViewById(view, id);
                if (tipview != null) {
                    id = R.id.title;
                    AmToolBar title = (AmToolBar) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        return new LogisticsProgressActivityBinding(mainView, loadingView, mainView, rvNotification, tipview, title);
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names the first missing view in
        // package:id/entry form; if loadingView is found but rv_notification is not, the message
        // names rv_notification.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
