/*
 * Binds layout_tab_red, whose LinearLayout root holds a single required TextView. The inflate
 * overloads inflate detached, optionally attach to a parent, and call bind, which looks up that
 * child and throws naming its ID if it is absent. Each static entry point first consults
 * PatchProxy with changeQuickRedirect and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class TabRedBinding implements ViewBinding {


    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTabTitle;

    private TabRedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.tvTabTitle = tvTabTitle;
    }

    @NonNull
    public static TabRedBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported PatchProxy result replaces the call entirely and is cast to TabRedBinding.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5005802, new Class[] {LayoutInflater.class},
                TabRedBinding.class);
        if (proxyResult.isSupported) {
            return (TabRedBinding) proxyResult.result;
        }
        // Equivalent to inflate(inflater, null, false): there is no parent and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabRedBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005803,
                new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, TabRedBinding.class);
        if (proxyResult.isSupported) {
            return (TabRedBinding) proxyResult.result;
        }
        // Always inflated unattached, so the returned view is the layout root that bind expects.
        View root = inflater.inflate(R.layout.layout_tab_red, parent, false);
        // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabRedBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5005804, new Class[] {View.class},
                TabRedBinding.class);
        if (proxyResult.isSupported) {
            return (TabRedBinding) proxyResult.result;
        }
        int id;
        missingId:
        {
            id = R.id.tv_tab_title;
            TextView tvTabTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            // With only one child, a failed lookup breaks straight to the throw, where id still
            // holds R.id.tv_tab_title.
            if (tvTabTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new TabRedBinding((LinearLayout) rootView, tvTabTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
