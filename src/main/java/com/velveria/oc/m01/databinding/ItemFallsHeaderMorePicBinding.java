/*
 * Wraps the item_falls_header_more_pic layout, whose root is itself a RecyclerView, and exposes
 * that same RecyclerView a second time as the images field. The inflate overloads lead to bind,
 * which null-checks and casts the root without looking up any child. Each static method yields to
 * PatchProxy.proxy when that call reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemFallsHeaderMorePicBinding implements ViewBinding {
    /**
     * Passed into each PatchProxy.proxy call below; nothing here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RecyclerView rootView;

    /**
     * Always the same object as rootView, because bind passes the root twice.
     */
    @NonNull
    public final RecyclerView images;

    /**
     * Receives the root view in both parameters when called from bind.
     */
    private ItemFallsHeaderMorePicBinding(@NonNull RecyclerView rootView,
                                          @NonNull RecyclerView llImages) {
        this.rootView = rootView;
        this.images = llImages;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFallsHeaderMorePicBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005058, new Class[]{LayoutInflater.class}, ItemFallsHeaderMorePicBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFallsHeaderMorePicBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFallsHeaderMorePicBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // A supported proxy result is returned directly, and no layout is inflated.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005059, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFallsHeaderMorePicBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFallsHeaderMorePicBinding) proxyResult.result;
        }

        // Attach is false so the RecyclerView root itself is returned and bound, with layout
        // params taken from parent when one is given.
        View root = inflater.inflate(R.layout.item_falls_header_more_pic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFallsHeaderMorePicBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005060, new Class[]{View.class}, ItemFallsHeaderMorePicBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFallsHeaderMorePicBinding) proxyResult.result;
        }

        // This null check is the only explicit failure, since there are no child lookups.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is cast directly instead of searched for, so a non-RecyclerView root throws
        // ClassCastException here.
        RecyclerView llImages = (RecyclerView) rootView;

        // Both arguments are the same RecyclerView, so getRoot and images return one instance.
        return new ItemFallsHeaderMorePicBinding((RecyclerView) rootView, llImages);
    }
}
