/*
 * Binds the item_detail_share layout, rooted at a LinearLayout, to typed fields for four image
 * views, two plain views and the root container. inflate inflates the layout, attaches it only if
 * asked, and delegates to bind. bind looks up six children by ID in a fixed order, takes the root
 * itself as the container field, and throws on the first absent ID. Each public static method
 * first offers its call to PatchProxy.proxy and returns that result if it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemDetailShareBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Root of the inflated layout, returned by getRoot and also stored as
     * shareBrowseContainerView.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDetailPic;

    @NonNull
    public final ImageView ivDetailWb;

    @NonNull
    public final ImageView ivDetailWx;

    @NonNull
    public final ImageView ivDetailWxp;

    /**
     * Same object as rootView: bind casts the root to LinearLayout instead of looking it up, so
     * this field and getRoot() return one view.
     */
    @NonNull
    public final LinearLayout shareBrowseContainerView;

    /**
     * Typed as plain View, so any view class carrying the ID view_cline is accepted without a cast
     * failure; the same holds for viewDivider2.
     */
    @NonNull
    public final View viewCline;

    @NonNull
    public final View viewDivider2;

    /**
     * Private; only bind constructs instances, after checking each looked-up view for null.
     */
    private ItemDetailShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDetailPic,
            @NonNull ImageView ivDetailWb, @NonNull ImageView ivDetailWx,
            @NonNull ImageView ivDetailWxp, @NonNull LinearLayout shareBrowseContainerView,
            @NonNull View viewCline, @NonNull View viewDivider2) {
        this.rootView = rootView;
        this.ivDetailPic = ivDetailPic;
        this.ivDetailWb = ivDetailWb;
        this.ivDetailWx = ivDetailWx;
        this.ivDetailWxp = ivDetailWxp;
        this.shareBrowseContainerView = shareBrowseContainerView;
        this.viewCline = viewCline;
        this.viewDivider2 = viewDivider2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailShareBinding inflate(@NonNull LayoutInflater inflater) {
        // A supported proxy result replaces the whole call; otherwise the call falls through to
        // the three-argument inflate.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005034, new Class[]{LayoutInflater.class}, ItemDetailShareBinding.class);
        if (result.isSupported) {
            return (ItemDetailShareBinding) result.result;
        }
        // Inflating with no parent means the root's layout_* attributes have no parent to produce
        // layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDetailShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005035, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDetailShareBinding.class);
        if (result.isSupported) {
            return (ItemDetailShareBinding) result.result;
        }
        // attachToRoot is false so the returned view is the layout root that bind expects; parent,
        // if given, only shapes the layout params.
        View root = inflater.inflate(R.layout.item_detail_share, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailShareBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005036, new Class[]{View.class}, ItemDetailShareBinding.class);
        if (result.isSupported) {
            return (ItemDetailShareBinding) result.result;
        }
        // Stops at the first missing view; id then holds the ID that is reported.
        int id;
        missingId: {
            id = R.id.iv_detail_pic;
            // findChildViewById searches only below rootView and returns null when nothing has the
            // ID. The assigned type fixes the cast, so a view of another class throws
            // ClassCastException here rather than returning null.
            ImageView ivDetailPic = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailPic == null) {
                break missingId;
            }

            id = R.id.iv_detail_wb;
            ImageView ivDetailWb = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailWb == null) {
                break missingId;
            }

            id = R.id.iv_detail_wx;
            ImageView ivDetailWx = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailWx == null) {
                break missingId;
            }

            id = R.id.iv_detail_wxp;
            ImageView ivDetailWxp = ViewBindings.findChildViewById(rootView, id);
            if (ivDetailWxp == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself becomes the container, so this field
            // can never cause the missing-view error. A root that is not a LinearLayout throws
            // ClassCastException here, after the four image views are found.
            LinearLayout shareBrowseContainerView = (LinearLayout) rootView;

            id = R.id.view_cline;
            View viewCline = ViewBindings.findChildViewById(rootView, id);
            if (viewCline == null) {
                break missingId;
            }

            // For example, if all four image views and view_cline are found but viewDivider2 is
            // absent, id is R.id.viewDivider2 at the break and the error names it.
            id = R.id.viewDivider2;
            View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider2 == null) {
                break missingId;
            }

            // Reached after all six lookups succeeded; rootView is passed twice, once as the root
            // and once as shareBrowseContainerView.
            return new ItemDetailShareBinding((LinearLayout) rootView, ivDetailPic, ivDetailWb,
                    ivDetailWx, ivDetailWxp, shareBrowseContainerView, viewCline, viewDivider2);
        }
        // getResourceName turns the integer into a package:type/entry name so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
