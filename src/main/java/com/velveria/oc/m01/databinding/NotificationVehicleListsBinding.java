/*
 * Binds the vehicle notification list screen, a LinearLayout root holding a toolbar, a loading
 * view, an XRecyclerView and a tip view, to typed fields. The one-argument inflate forwards to the
 * three-argument one with no parent; that method inflates the layout, optionally attaches it and
 * hands the root to bind. bind finds four children in order, reuses the root itself as mainView,
 * and throws a NullPointerException naming the first child not found. Each static method first
 * tries PatchProxy with the shared changeQuickRedirect field, returning its result when the call
 * is reported as supported.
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

public final class NotificationVehicleListsBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AmToolBar toolBar;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Holds the same object as rootView, because bind assigns the root to it rather than looking
     * up a child.
     */
    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final XRecyclerView rvNotification;

    @NonNull
    public final TipView tipView;

    private NotificationVehicleListsBinding(@NonNull LinearLayout rootView,
                                            @NonNull AmToolBar toolBar,
                                            @NonNull LoadingView loadingView,
                                            @NonNull LinearLayout mainView,
                                            @NonNull XRecyclerView rvNotification,
                                            @NonNull TipView tipView) {
        this.rootView = rootView;
        this.toolBar = toolBar;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.rvNotification = rvNotification;
        this.tipView = tipView;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationVehicleListsBinding inflate(@NonNull LayoutInflater inflater) {
        // When isSupported is false, the proxied result is ignored and the normal body runs.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 5004371,
                new Class[]{LayoutInflater.class},
                NotificationVehicleListsBinding.class);
        if (proxyResult.isSupported) {
            return (NotificationVehicleListsBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationVehicleListsBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 5004372,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                NotificationVehicleListsBinding.class);
        if (proxyResult.isSupported) {
            return (NotificationVehicleListsBinding) proxyResult.result;
        }

        // Inflating without attaching keeps the return value the inflated root, while the parent
        // still supplies layout parameters. Attachment happens below only if requested.
        View root = inflater.inflate(R.layout.activity_notification_vehicle_lists, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, a NullPointerException is thrown here.
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static NotificationVehicleListsBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 5004373,
                new Class[]{View.class},
                NotificationVehicleListsBinding.class);
        if (proxyResult.isSupported) {
            return (NotificationVehicleListsBinding) proxyResult.result;
        }

        int id;
        // id is reassigned before each lookup, so when control falls out of this block it names
        // the lookup that failed. For example, if am_vehicle and loadingView are found but
        // rv_notification is missing, R.id.rv_notification is reported and tipview is never
        // searched.
        missingId:
        {
            id = R.id.am_vehicle;
            AmToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar != null) {
                id = R.id.loadingView;
                LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    // mainView is not looked up by ID: it is the root cast to LinearLayout, so no
                    // missing-view check applies to it. A root of another type throws
                    // ClassCastException here.
                    LinearLayout mainView = (LinearLayout) rootView;

                    id = R.id.rv_notification;
                    XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
                    if (rvNotification != null) {
                        id = R.id.tipview;
                        TipView tipView = ViewBindings.findChildViewById(rootView, id);
                        if (tipView != null) {
                            // rootView and mainView are passed as the same object.
                            return new NotificationVehicleListsBinding((LinearLayout) rootView, toolBar, loadingView,
                                    mainView, rvNotification, tipView);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
