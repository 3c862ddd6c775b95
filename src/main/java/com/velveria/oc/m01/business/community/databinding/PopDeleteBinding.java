/*
 * Wraps the community_layout_pop_delete layout, whose root view is a LinearLayout, so callers get
 * typed access to it. Both inflate overloads end in bind, which casts the root and stores it
 * twice, once as root and once as layout. Each static method first asks PatchProxy whether a
 * replacement implementation handles the call. If it does, that result is returned without running
 * the method body.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.business.community.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PopDeleteBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final LinearLayout layout;

    private PopDeleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout) {
        this.root = rootView;
        this.layout = layout;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form delegates with a null parent and attachToParent false, so the view
        // comes back detached.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5000808, new Class[]{LayoutInflater.class}, PopDeleteBinding.class);
        if (proxy.isSupported) {
            return (PopDeleteBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed to the proxy as a byte, 1 for true and 0 for false, next to the
        // other arguments.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5000809, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PopDeleteBinding.class);
        if (proxy.isSupported) {
            return (PopDeleteBinding) proxy.result;
        }
        // Inflation never attaches here, and the view is added by hand below, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.community_layout_pop_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDeleteBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5000810, new Class[]{View.class}, PopDeleteBinding.class);
        if (proxy.isSupported) {
            return (PopDeleteBinding) proxy.result;
        }
        if (rootView != null) {
            // A root that is not a LinearLayout fails this cast with a ClassCastException.
            LinearLayout linearLayout = (LinearLayout) rootView;
            // The same view fills both fields, so layout and getRoot() return one object.
            return new PopDeleteBinding(linearLayout, linearLayout);
        }
        throw new NullPointerException("rootView");
    }
}
