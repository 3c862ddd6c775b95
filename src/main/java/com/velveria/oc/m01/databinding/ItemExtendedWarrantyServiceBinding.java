/*
 * Binds the item_extended_warranty_service layout, whose root is a RelativeLayout, to that root
 * and two TextViews. inflate without a parent forwards to the three-argument inflate, which
 * inflates without attaching, attaches by hand if asked, and passes the root to bind. bind casts
 * the root once, resolves the two text views in order, and builds the instance. Each static method
 * lets PatchProxy.proxy answer first and returns its result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 增购质保 - 质保项
 */
public final class ItemExtendedWarrantyServiceBinding implements ViewBinding {
    /**
     * Static, so every call in this class sees the same value; it is passed to each
     * PatchProxy.proxy call and not assigned here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the same object as rootView, because bind passes the cast root for both constructor
     * parameters; it is not a separate child view.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    private ItemExtendedWarrantyServiceBinding(@NonNull RelativeLayout rootView,
                                               @NonNull RelativeLayout llRoot, @NonNull TextView tvLabel,
                                               @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.rootLayout = llRoot;
        this.label = tvLabel;
        this.value = tvValue;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExtendedWarrantyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005055, new Class[]{LayoutInflater.class}, ItemExtendedWarrantyServiceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemExtendedWarrantyServiceBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @NonNull
    public static ItemExtendedWarrantyServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, so it can sit in the Object array next to
        // Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005056, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemExtendedWarrantyServiceBinding.class);
        if (proxy.isSupported) {
            return (ItemExtendedWarrantyServiceBinding) proxy.result;
        } else {
            // Passing false lets a non-null parent provide layout parameters without attaching the
            // root yet.
            View root = inflater.inflate(R.layout.item_extended_warranty_service, parent, false);
            if (attachToParent) {
                // Throws NullPointerException if attachToParent is true and parent is null.
                parent.addView(root);
            }
            return bind(root);
        }
    }

    @NonNull
    public static ItemExtendedWarrantyServiceBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005057, new Class[]{View.class}, ItemExtendedWarrantyServiceBinding.class);
        if (proxy.isSupported) {
            return (ItemExtendedWarrantyServiceBinding) proxy.result;
        }
        // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
        // ClassCastException even when both text views are missing.
        RelativeLayout ll_root = (RelativeLayout) rootView;

        int id;
        // Leaving this block means a required child view is missing; id holds its resource id.
        missingId:
        {
            // tv_label is checked before tv_value, so if both are absent, tv_label is the one
            // reported.
            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            } else {
                // ll_root fills both the root and the rootLayout parameter, which is why only two
                // child lookups are needed.
                return new ItemExtendedWarrantyServiceBinding(ll_root, ll_root, tvLabel,
                        tvValue);
            }
        }
        // Reached only through a break, so id is the id of the text view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
