/*
 * Binds the item_bottom_blue_help_user_order layout, rooted at a RelativeLayout, to four typed
 * child fields. The inflate overloads inflate the layout, attach it only on request, and pass its
 * root to bind. bind looks up the four children by ID in order and throws naming the first one
 * absent. Each public static method first offers its call to PatchProxy.proxy and returns that
 * result when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ItemBottomBlueHelpUserOrderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The layout's root RelativeLayout, exposed only through getRoot. It is a different view from
     * the rlRoot and root fields, which are children found by ID.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivTipContract;

    /**
     * Found by the ID rl_root below the root view; findChildViewById does not match the root
     * itself, so this is a nested RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    /**
     * A LinearLayout child with the ID root, distinct from the private rootView field; code that
     * needs the layout's top view must use getRoot instead.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView tvContractContent;

    /**
     * Private, so only bind creates instances, after each lookup has returned non-null.
     */
    private ItemBottomBlueHelpUserOrderBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivTipContract, @NonNull RelativeLayout rlRoot,
            @NonNull LinearLayout root, @NonNull TextView tvContractContent) {
        this.rootView = rootView;
        this.ivTipContract = ivTipContract;
        this.rlRoot = rlRoot;
        this.root = root;
        this.tvContractContent = tvContractContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomBlueHelpUserOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result is cast and returned; otherwise the call falls through to the
        // three-argument inflate with no parent.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004958, new Class[]{LayoutInflater.class}, ItemBottomBlueHelpUserOrderBinding.class);
        if (result.isSupported) {
            return (ItemBottomBlueHelpUserOrderBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomBlueHelpUserOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004959, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemBottomBlueHelpUserOrderBinding.class);
        if (result.isSupported) {
            return (ItemBottomBlueHelpUserOrderBinding) result.result;
        }
        // With attachToRoot false the return value is the layout's own root, which bind needs;
        // parent only shapes its layout params.
        View root = inflater.inflate(R.layout.item_bottom_blue_help_user_order, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomBlueHelpUserOrderBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004960, new Class[]{View.class}, ItemBottomBlueHelpUserOrderBinding.class);
        if (result.isSupported) {
            return (ItemBottomBlueHelpUserOrderBinding) result.result;
        }
        // Stops at the first missing view; id then holds the ID that is reported.
        int id;
        // For example, when iv_tip_contract and rl_root exist but the view with ID root does not,
        // id holds R.id.root at the break and the message names it.
        missingId: {
            id = R.id.iv_tip_contract;
            // findChildViewById returns null when no view below rootView has the ID. The
            // assignment's type fixes the cast, so a view of another class throws
            // ClassCastException instead.
            ImageView ivTipContract = ViewBindings.findChildViewById(rootView, id);
            if (ivTipContract == null) {
                break missingId;
            }

            id = R.id.rl_root;
            RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
            if (rlRoot == null) {
                break missingId;
            }

            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.tv_contract_content;
            TextView tvContractContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContractContent == null) {
                break missingId;
            }

            // Reached only after all four lookups returned non-null. The cast throws
            // ClassCastException when rootView is not a RelativeLayout.
            return new ItemBottomBlueHelpUserOrderBinding((RelativeLayout) rootView, ivTipContract,
                    rlRoot, root, tvContractContent);
        }
        // Resolves the integer ID to its package:type/entry name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
