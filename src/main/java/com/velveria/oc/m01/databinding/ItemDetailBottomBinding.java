/*
 * Binds the item_detail_bottom layout, whose only bound view is its FrameLayout root, so the
 * holder carries nothing but that root. The inflate overloads inflate the layout and hand the
 * result to bind, with PatchProxy given the first chance to answer every static call through
 * changeQuickRedirect.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemDetailBottomBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout root;

    /**
     * Takes only the root, since the layout exposes no child views with IDs to bind.
     */
    private ItemDetailBottomBinding(@NonNull FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // If the proxy reports the call supported its result is returned; otherwise inflation
        // proceeds without a parent.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,5005010, new Class[]{LayoutInflater.class}, ItemDetailBottomBinding.class);
        if (proxyResult.isSupported) {
            return (ItemDetailBottomBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005011, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDetailBottomBinding.class);
        if (proxyResult.isSupported) {
            return (ItemDetailBottomBinding) proxyResult.result;
        }
        // Inflates against parent without attaching; the separate addView below attaches only on
        // request and needs a non-null parent then.
        View view = inflater.inflate(R.layout.item_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemDetailBottomBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,5005012, new Class[]{View.class}, ItemDetailBottomBinding.class);
        if (proxyResult.isSupported) {
            return (ItemDetailBottomBinding) proxyResult.result;
        }
        // With no children to look up, the null check on rootView is the only validation bind
        // performs, and it reports the parameter name rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast requires the root to be a FrameLayout; any other type throws
        // ClassCastException.
        return new ItemDetailBottomBinding((FrameLayout) rootView);
    }
}
