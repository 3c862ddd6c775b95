/*
 * Binds a product item layout with a FrameLayout root, an ImageView and an RCRelativeLayout to
 * typed fields. The one-argument inflate calls the three-argument one, which inflates the layout
 * and then calls bind. bind looks up the image first and the layout second, and throws on the
 * first one missing. Each public static method first calls PatchProxy.proxy with
 * changeQuickRedirect and returns the proxied result when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemDetailProductBinding implements ViewBinding {
    /**
     * Handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    @androidx.annotation.NonNull
    public final ImageView ivDetailProduct;
    @androidx.annotation.NonNull
    public final RCRelativeLayout rlOnePicRoot;

    /**
     * Private; bind calls it only after both child lookups returned a view.
     */
    private ItemDetailProductBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull ImageView ivDetailProduct, @androidx.annotation.NonNull RCRelativeLayout rlOnePicRoot) {
        this.rootView = rootView;
        this.ivDetailProduct = ivDetailProduct;
        this.rlOnePicRoot = rlOnePicRoot;
    }

    @Override
    @androidx.annotation.NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemDetailProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // A supported proxy result is returned at once, and nothing is inflated.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005031, new Class[]{LayoutInflater.class}, ItemDetailProductBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemDetailProductBinding) patchProxyResult.result;
        }
        // No parent and no attach: the caller receives a detached root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemDetailProductBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005032, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDetailProductBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemDetailProductBinding) patchProxyResult.result;
        }

        // attachToRoot stays false so the layout root is returned; a given parent only shapes its
        // layout params.
        View root = inflater.inflate(R.layout.item_detail_product, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ItemDetailProductBinding bind(@androidx.annotation.NonNull View rootView) {
        // A supported proxy result replaces the lookups.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005033, new Class[]{View.class}, ItemDetailProductBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemDetailProductBinding) patchProxyResult.result;
        }

        // The image is looked up before the layout. If both are absent, the message names
        // iv_detail_product only, because id is not advanced past the first failure.
        int id = R.id.iv_detail_product;
        ImageView ivDetailProduct = ViewBindings.findChildViewById(rootView, id);
        if (ivDetailProduct != null) {
            id = R.id.rl_one_pic_root;
            RCRelativeLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlOnePicRoot != null) {
                // The cast requires the item layout's top view to be a FrameLayout.
                return new ItemDetailProductBinding((FrameLayout) rootView, ivDetailProduct, rlOnePicRoot);
            }
        }
        // id holds whichever lookup failed, and getResourceName turns it into its package:id/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
