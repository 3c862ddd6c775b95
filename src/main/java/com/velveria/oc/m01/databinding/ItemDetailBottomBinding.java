package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import f.l0_2;
import f.n0_2;
import q0.c_2;

/**
 * Binding for item_detail_bottom, which exposes no child views, only its FrameLayout root.
 */
public final class ItemDetailBottomBinding implements c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @l0_2
    private final FrameLayout root;

    private ItemDetailBottomBinding(@l0_2 FrameLayout rootView) {
        this.root = rootView;
    }

    @Override
    @l0_2
    public FrameLayout getRoot() {
        return root;
    }

    @l0_2
    public static ItemDetailBottomBinding inflate(@l0_2 LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,5005010, new Class[]{LayoutInflater.class}, ItemDetailBottomBinding.class);
        if (proxyResult.isSupported) {
            return (ItemDetailBottomBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ItemDetailBottomBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005011, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDetailBottomBinding.class);
        if (proxyResult.isSupported) {
            return (ItemDetailBottomBinding) proxyResult.result;
        }
        // Attaching is left to addView below, so a true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.item_detail_bottom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @l0_2
    public static ItemDetailBottomBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,5005012, new Class[]{View.class}, ItemDetailBottomBinding.class);
        if (proxyResult.isSupported) {
            return (ItemDetailBottomBinding) proxyResult.result;
        }
        // With no child lookups this is the only check bind makes; without it a null root would
        // pass the cast and yield a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails here with ClassCastException.
        return new ItemDetailBottomBinding((FrameLayout) rootView);
    }
}
