/*
 * Wraps community_activity_tourist, a RelativeLayout root with a FrameLayout and two TextViews,
 * and exposes each child as a typed field. inflate creates the tree and sends the root to bind.
 * bind looks up the three children by ID and builds the object only if all are present; otherwise
 * the first missing one is reported by resource name in a NullPointerException. Each static method
 * returns the result of PatchProxy.proxy instead of running its body when that result reports
 * isSupported.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.business.community.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTouristBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Named fragmentContainer, but bind finds it under R.id.fragment.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * Found under R.id.tv_change_app.
     */
    @NonNull
    public final TextView tvChangeApp;

    /**
     * Found under R.id.tv_title.
     */
    @NonNull
    public final TextView tvTitle;

    private ActivityTouristBinding(@NonNull RelativeLayout rootView,
            @NonNull FrameLayout fragmentContainer, @NonNull TextView tvChangeApp,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tvChangeApp = tvChangeApp;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTouristBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000785, new Class[]{LayoutInflater.class}, ActivityTouristBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityTouristBinding) patchProxyResult.result;
        }
        // Delegates with no parent and no attachment, so the root gets no LayoutParams from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTouristBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5000786, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityTouristBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityTouristBinding) patchProxyResult.result;
        }
        // The parent is passed only so the inflater can build LayoutParams, and attaching is done
        // below so bind receives the layout's root. When attachToParent is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.community_activity_tourist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTouristBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5000787, new Class[]{View.class}, ActivityTouristBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityTouristBinding) patchProxyResult.result;
        }
        // id tracks the last lookup that ran. If fragment is found but tv_change_app is not, id
        // becomes R.id.tv_change_app and tv_title is never looked up.
        int id = R.id.fragment;
        FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (fragmentContainer != null) {
            int id2 = R.id.tv_change_app;
            TextView tvChangeApp = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (tvChangeApp != null) {
                int id3 = R.id.tv_title;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id3);
                if (tvTitle != null) {
                    // The cast requires the layout's root to be a RelativeLayout; any other type
                    // fails with ClassCastException.
                    return new ActivityTouristBinding((RelativeLayout) rootView, fragmentContainer, tvChangeApp, tvTitle);
                }
                id = id3;
            } else {
                id = id2;
            }
        }
        // getResourceName turns the numeric ID left in id into its full resource name, so the
        // message names the first view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
