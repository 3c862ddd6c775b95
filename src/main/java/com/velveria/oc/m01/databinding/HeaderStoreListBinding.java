/*
 * Wraps the header_store_list layout as a bare LinearLayout root with no child views bound. The
 * inflate overloads lead to bind, which only null-checks and casts the root. Each static method
 * first offers the call to PatchProxy.proxy and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class HeaderStoreListBinding implements ViewBinding {
    /**
     * Passed to every PatchProxy.proxy call below; nothing in this class sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds only the root, since no child view is looked up.
     */
    private HeaderStoreListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderStoreListBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy reports isSupported, that result is returned and no inflation happens.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004904, new Class[]{LayoutInflater.class}, HeaderStoreListBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderStoreListBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderStoreListBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004905, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HeaderStoreListBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderStoreListBinding) proxyResult.result;
        }

        // Attach stays false so the layout root, not the parent, is bound, with layout params
        // still derived against parent.
        View root = inflater.inflate(R.layout.header_store_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderStoreListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004906, new Class[]{View.class}, HeaderStoreListBinding.class);
        if (proxyResult.isSupported) {
            return (HeaderStoreListBinding) proxyResult.result;
        }

        // With no child lookup to fail, this null check is the only failure path apart from the
        // cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new HeaderStoreListBinding((LinearLayout) rootView);
    }
}
