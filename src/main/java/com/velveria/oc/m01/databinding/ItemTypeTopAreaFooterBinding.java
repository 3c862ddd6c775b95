/*
 * Binds a layout whose root is a single LinearLayout that is also the llOncePicRoot view, so no
 * child lookup is needed. Both inflate overloads end in bind, which only checks the root for null
 * and casts it. Each static entry point first calls PatchProxy.proxy and returns the proxy's
 * result instead of running its own body when that result reports isSupported.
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

public final class ItemTypeTopAreaFooterBinding implements ViewBinding {
    /**
     * Shared hook passed to every PatchProxy.proxy call in this class; the method bodies run only
     * when the returned result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LinearLayout llOncePicRoot;

    private ItemTypeTopAreaFooterBinding(@NonNull LinearLayout rootView,
                                         @NonNull LinearLayout llOncePicRoot) {
        this.root = rootView;
        this.llOncePicRoot = llOncePicRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemTypeTopAreaFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // The argument array and the Class array must list the parameters in the same order as the
        // method signature.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005483, new Class[]{LayoutInflater.class}, ItemTypeTopAreaFooterBinding.class);
        if (proxyResult.isSupported) return (ItemTypeTopAreaFooterBinding) proxyResult.result;
        // Delegates with a null parent and false, so the inflated root is not attached and gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTypeTopAreaFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 5005484, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTypeTopAreaFooterBinding.class);
        if (proxyResult.isSupported) return (ItemTypeTopAreaFooterBinding) proxyResult.result;
        // Inflates with attachToRoot false even when attaching, so bind always receives the layout
        // root itself; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.item_type_top_area_footer, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTypeTopAreaFooterBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005485, new Class[]{View.class}, ItemTypeTopAreaFooterBinding.class);
        if (proxyResult.isSupported) return (ItemTypeTopAreaFooterBinding) proxyResult.result;

        // Without this check, the casts below would accept null and build a binding whose views
        // are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root and llOncePicRoot are the same view, so one cast fills both fields; a root of
        // another type throws ClassCastException.
        LinearLayout llOncePicRoot = (LinearLayout) rootView;
        return new ItemTypeTopAreaFooterBinding((LinearLayout) rootView, llOncePicRoot);
    }
}
