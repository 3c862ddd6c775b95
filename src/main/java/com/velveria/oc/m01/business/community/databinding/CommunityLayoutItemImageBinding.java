/*
 * Wraps the inflated community_layout_item_image layout, a ConstraintLayout root with one required
 * ImageView, and exposes that ImageView as imageView. Both inflate overloads funnel into bind, the
 * single place that finds the child and builds the object; the one-argument form passes a null
 * parent and no attachment. Each static entry first gives its arguments to PatchProxy.proxy
 * through the shared changeQuickRedirect field, and a result flagged isSupported is returned in
 * place of the normal body.
 */
package com.velveria.oc.m01.business.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveria.oc.m01.business.community.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * community_layout_item_image 布局绑定类
 **/
public final class CommunityLayoutItemImageBinding implements ViewBinding {
    /**
     * Used only as the redirect argument of the three static proxy calls below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    private CommunityLayoutItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommunityLayoutItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater
        }, null, changeQuickRedirect, true, 5000799, new Class[] {
                LayoutInflater.class
        }, CommunityLayoutItemImageBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutItemImageBinding) result.result;
        }
        // A null parent means the root keeps whatever layout parameters inflation gives it without
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommunityLayoutItemImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)
        }, null, changeQuickRedirect, true, 5000800, new Class[] {
                LayoutInflater.class, ViewGroup.class, boolean.class
        }, CommunityLayoutItemImageBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutItemImageBinding) result.result;
        }
        // Attachment is done by hand afterwards so the value passed to bind is always the
        // ConstraintLayout root; a true attachToParent needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.community_layout_item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommunityLayoutItemImageBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] {
                rootView
        }, null, changeQuickRedirect, true, 5000801, new Class[] {
                View.class
        }, CommunityLayoutItemImageBinding.class);
        if (result.isSupported) {
            return (CommunityLayoutItemImageBinding) result.result;
        }
        int id;
        // id is assigned just before the lookup, so a break out of this block leaves the failing
        // id in place for the message below.
        missingId:
        {
            id = R.id.imageView;
            // A child with this id of a type other than ImageView throws ClassCastException here
            // instead of reaching the null check.
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type makes this cast throw.
            return new CommunityLayoutItemImageBinding((ConstraintLayout) rootView, imageView);
        }
        // The message carries the resource's package:type/entry name from getResourceName rather
        // than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
