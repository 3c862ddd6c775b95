/*
 * Binds the layout_botton_share layout: a FrameLayout root with one RecyclerView beneath it. bind
 * finds the RecyclerView by id and wraps both views. Both inflate overloads end in bind, and the
 * one-argument overload supplies no parent and no attachment. Each static method first calls
 * PatchProxy.proxy with changeQuickRedirect and returns that result, skipping its own body,
 * whenever isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBottonShareBinding implements ViewBinding {
    /**
     * Static field passed as the redirect to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as FrameLayout, unlike most sibling bindings, because this layout's root is a
     * FrameLayout; getRoot returns the same type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView rvShare;

    private LayoutBottonShareBinding(@NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView) {
        this.rootView = frameLayout;
        this.rvShare = recyclerView;
    }

    @NonNull
    public static LayoutBottonShareBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005584, new Class[]{View.class}, LayoutBottonShareBinding.class);
        if (proxy.isSupported) {
            return (LayoutBottonShareBinding) proxy.result;
        }
        int id = R.id.rv_share;
        // A null result means no descendant has rv_share; the root itself is not searched.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            // The root must be a FrameLayout for this cast, or ClassCastException is thrown even
            // though rv_share was found.
            return new LayoutBottonShareBinding((FrameLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static LayoutBottonShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5005582, new Class[]{LayoutInflater.class}, LayoutBottonShareBinding.class);
        if (proxy.isSupported) {
            return (LayoutBottonShareBinding) proxy.result;
        }
        // Delegates with null and false, producing an unattached root.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutBottonShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005583, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutBottonShareBinding.class);
        if (proxy.isSupported) {
            return (LayoutBottonShareBinding) proxy.result;
        }
        // attachToRoot is false so that the FrameLayout root, not the parent, is what gets bound.
        View inflate = layoutInflater.inflate(R.layout.layout_botton_share, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
