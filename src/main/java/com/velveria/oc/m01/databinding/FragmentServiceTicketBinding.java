/*
 * Binds the fragment_service_ticket layout, rooted at a FrameLayout, to typed fields, including a
 * nested ExpiredViewBinding built from one child. inflate inflates the layout, attaches it only if
 * asked, and hands the root to bind. bind finds each required child by ID in order, stops at the
 * first absent one and throws with its resource name. Each public static method first lets
 * PatchProxy.proxy return a result in its place when that result is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class FragmentServiceTicketBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds a binding object rather than a view: bind finds the expired_view child and passes it
     * to ExpiredViewBinding.bind, and the views inside it are reached through this field.
     */
    @NonNull
    public final ExpiredViewBinding expiredView;

    @NonNull
    public final LoadingView loadingView;

    /**
     * Looked up by its own ID below the root, so it is a different view from the FrameLayout
     * returned by getRoot().
     */
    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final XRecyclerView rvNotification;

    /**
     * Filled from the view with ID tipview; the constructor parameter uses that lower-case
     * spelling while the field is tipView.
     */
    @NonNull
    public final TipView tipView;

    /**
     * Private; bind is its only caller and has already rejected each missing view.
     */
    private FragmentServiceTicketBinding(@NonNull FrameLayout rootView,
            @NonNull ExpiredViewBinding expiredView, @NonNull LoadingView loadingView,
            @NonNull LinearLayout mainView, @NonNull XRecyclerView rvNotification,
            @NonNull TipView tipview) {
        this.rootView = rootView;
        this.expiredView = expiredView;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.rvNotification = rvNotification;
        this.tipView = tipview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentServiceTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is cast and returned as is; otherwise the call falls through to
        // the three-argument inflate.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004880, new Class[]{LayoutInflater.class}, FragmentServiceTicketBinding.class);
        if (result.isSupported) {
            return (FragmentServiceTicketBinding) result.result;
        }
        // Without a parent nothing is attached, and the root's layout_* attributes have no parent
        // to produce layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceTicketBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004881, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentServiceTicketBinding.class);
        if (result.isSupported) {
            return (FragmentServiceTicketBinding) result.result;
        }
        // parent only shapes the layout params here. Attaching is done separately so that bind
        // receives the layout root, not parent.
        View root = inflater.inflate(R.layout.fragment_service_ticket, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentServiceTicketBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004882, new Class[]{View.class}, FragmentServiceTicketBinding.class);
        if (result.isSupported) {
            return (FragmentServiceTicketBinding) result.result;
        }
        // Stops at the first missing view; id then holds the ID that is reported.
        int id;
        missingId: {
            id = R.id.expired_view;
            View expiredView = ViewBindings.findChildViewById(rootView, id);
            if (expiredView == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so anything it throws surfaces
            // before loadingView and later views are checked. Its returned binding, not the raw
            // view, goes to the constructor.
            ExpiredViewBinding binding_expiredView = ExpiredViewBinding.bind(expiredView);

            id = R.id.loadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.mainView;
            LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            id = R.id.rv_notification;
            XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
            if (rvNotification == null) {
                break missingId;
            }

            // For example, with every view present except the tip view, id holds R.id.tipview at
            // the break and the exception names that ID.
            id = R.id.tipview;
            TipView tipview = ViewBindings.findChildViewById(rootView, id);
            if (tipview == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded. The cast throws ClassCastException if
            // rootView is not a FrameLayout.
            return new FragmentServiceTicketBinding((FrameLayout) rootView, binding_expiredView,
                    loadingView, mainView, rvNotification, tipview);
        }
        // Turns the integer ID into its package:type/entry name so the error says which view is
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
