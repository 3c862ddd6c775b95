/*
 * Binds the fragment_offline_pay layout to a loading view, a recycler list, a tip view and the
 * root LinearLayout, which is also exposed as mainView. inflate calls inflateInto without a
 * parent, inflateInto inflates and optionally attaches the root, and bind finds each child by id
 * before calling the private constructor. Each static method first asks PatchProxy.proxy, through
 * the shared changeQuickRedirect, and returns that result when isSupported is set. A missing child
 * makes bind throw a NullPointerException naming the id it could not find.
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
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Final with a private constructor, so only the static methods here produce instances.
 */
@SuppressWarnings("unused")
public final class FragmentOfflinePayBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LoadingView loadingView;

    /**
     * The root view itself, not a child, so it is the same object that getRoot returns.
     */
    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final XRecyclerView rvNotification;

    @NonNull
    public final TipView tipView;

    private FragmentOfflinePayBinding(@NonNull LinearLayout rootView,
            @NonNull LoadingView loadingView,
            @NonNull LinearLayout mainView,
            @NonNull XRecyclerView rvNotification,
            @NonNull TipView tipView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
        this.mainView = mainView;
        this.rvNotification = rvNotification;
        this.tipView = tipView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflinePayBinding inflate(@NonNull LayoutInflater inflater) {
        // A result with isSupported set is cast and returned, and the normal inflation is
        // bypassed.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004865,
                new Class[]{LayoutInflater.class}, FragmentOfflinePayBinding.class);
        if (result.isSupported) {
            return (FragmentOfflinePayBinding) result.result;
        }
        return inflateInto(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflinePayBinding inflateInto(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array
        // still lists boolean.class.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
                new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004866,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentOfflinePayBinding.class);
        if (result.isSupported) {
            return (FragmentOfflinePayBinding) result.result;
        }
        // parent is used only to build LayoutParams. attachToRoot is false, so attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.fragment_offline_pay, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOfflinePayBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004867,
                new Class[]{View.class}, FragmentOfflinePayBinding.class);
        if (result.isSupported) {
            return (FragmentOfflinePayBinding) result.result;
        }
        // id is reassigned before each lookup, so after a break it names the missing view.
        int id = R.id.loadingView;
        missingId: {
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            // findChildViewById does not match the root, so the root's own view comes from a cast.
            // That cast cannot fail to find anything and has no null check.
            LinearLayout mainView = (LinearLayout) rootView;

            id = R.id.rv_notification;

            XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
            if (rvNotification == null) {
                break missingId;
            }

            // The resource id is tipview in lowercase, although the field is tipView.
            id = R.id.tipview;

            TipView tipView = ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout for both root and mainView, so a root of another
            // type throws ClassCastException.
            return new FragmentOfflinePayBinding((LinearLayout) rootView, loadingView, mainView, rvNotification, tipView);
        }
        // Example: if rv_notification is absent, loadingView was found, id holds
        // R.id.rv_notification, and the message ends with its full resource name.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }
}
