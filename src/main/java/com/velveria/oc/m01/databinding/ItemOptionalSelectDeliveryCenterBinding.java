/*
 * Binds the item_optional_select_delivery_center layout: a RelativeLayout root with an ImageView,
 * a plain View and a TextView found by id. The root is stored twice, privately as rootLayout for
 * getRoot and publicly as rootView, and both refer to the view passed to bind. inflate goes
 * through inflateWithParent with no parent, which inflates detached, attaches only on request and
 * calls bind. bind checks iv_select, line_view and tv_name in that order and throws naming the
 * first one absent. Each static method first consults PatchProxy and returns its result when
 * isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOptionalSelectDeliveryCenterBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backs getRoot and holds the same view as the public rootView field.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final View lineView;

    /**
     * A public alias of the root rather than a child: bind fills it from the root cast, not from
     * an id lookup.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView tvName;

    /**
     * The first argument is the root for getRoot and the fourth is the public rootView; bind
     * passes the same view as both.
     */
    private ItemOptionalSelectDeliveryCenterBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivSelect,
        @NonNull View lineView, @NonNull RelativeLayout rootView, @NonNull TextView tvName) {
        this.rootLayout = rootView_;
        this.ivSelect = ivSelect;
        this.lineView = lineView;
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemOptionalSelectDeliveryCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is returned directly, skipping inflateWithParent.
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005235, new Class[]{LayoutInflater.class}, ItemOptionalSelectDeliveryCenterBinding.class);
        if (result.isSupported) {
            return (ItemOptionalSelectDeliveryCenterBinding) result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemOptionalSelectDeliveryCenterBinding inflateWithParent(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005236, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemOptionalSelectDeliveryCenterBinding.class);
        if (result.isSupported) {
            return (ItemOptionalSelectDeliveryCenterBinding) result.result;
        }
        // Detached inflation returns the item's RelativeLayout root, not parent; attachToParent
        // true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_optional_select_delivery_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionalSelectDeliveryCenterBinding bind(@NonNull View rootView) {
        PatchProxyResult result =
            PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005237, new Class[]{View.class}, ItemOptionalSelectDeliveryCenterBinding.class);
        if (result.isSupported) {
            return (ItemOptionalSelectDeliveryCenterBinding) result.result;
        }
        // Each missing child view breaks out to the error below.
        int id;
        missingId: {
            // Checks run iv_select, line_view, then tv_name, and id tracks the one being tried.
            // Example: with iv_select found but line_view absent, id is R.id.line_view at the
            // break and tv_name is never searched.
            id = R.id.iv_select;
            ImageView ivSelect = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.line_view;
            // Typed as View, so lineView needs no cast.
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            // This cast sits between lookups but needs no id; a root that is not a RelativeLayout
            // throws ClassCastException here, after two children were already found.
            RelativeLayout itemRootView = (RelativeLayout) rootView;

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemOptionalSelectDeliveryCenterBinding((RelativeLayout) rootView, ivSelect, lineView,
                    itemRootView, tvName);
        }
        // The id left in place by the break is resolved to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
