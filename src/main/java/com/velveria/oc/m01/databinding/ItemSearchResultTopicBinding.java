/*
 * Binds a search-result row for a topic: an avatar image inside a rounded RelativeLayout, a title
 * block, a title text and a participation text, all under a RelativeLayout root. The one-argument
 * inflate forwards to the three-argument one, which inflates the layout, attaches it only on
 * request, and hands it to bind. bind checks five children in a fixed order and builds an
 * immutable binding only when all are present. Each static method first offers its call to
 * PatchProxy through changeQuickRedirect and returns the proxy's result when the proxy reports it
 * supported.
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
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchResultTopicBinding implements ViewBinding {
    /**
     * A single static hook handed to PatchProxy.proxy by inflate, its overload and bind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Typed as RCRelativeLayout; bind casts the found view to it, so an rl_avatar of another class
     * fails with ClassCastException.
     */
    @NonNull
    public final RCRelativeLayout rlAvatar;

    /**
     * Filled by bind with the root itself, so rootLayout and getRoot() return one object.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final TextView tvParticipate;

    @NonNull
    public final TextView tvTitle;

    private ItemSearchResultTopicBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivAvatar, @NonNull LinearLayout llTitle,
            @NonNull RCRelativeLayout rlAvatar, @NonNull RelativeLayout rootLayout,
            @NonNull TextView tvParticipate, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llTitle = llTitle;
        this.rlAvatar = rlAvatar;
        this.rootLayout = rootLayout;
        this.tvParticipate = tvParticipate;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005405, new Class[]{LayoutInflater.class}, ItemSearchResultTopicBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemSearchResultTopicBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 for true and 0 for false, to fit the proxy's Object
        // array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005406, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemSearchResultTopicBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemSearchResultTopicBinding) patchProxyResult.result;
        }
        // false keeps the inflater from attaching while parent provides layout parameters. The
        // addView below is the only attach step and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_search_result_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultTopicBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005407, new Class[]{View.class}, ItemSearchResultTopicBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemSearchResultTopicBinding) patchProxyResult.result;
        }
        // id holds the view being looked up, so the error names the missing one
        int id = R.id.iv_avatar;
        ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
        // Lookups nest in the order iv_avatar, ll_title, rl_avatar, tv_participate, tv_title. Each
        // runs only if all earlier ones succeeded, so only the first missing view is ever
        // reported.
        if (ivAvatar != null) {
            id = R.id.ll_title;
            LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTitle != null) {
                id = R.id.rl_avatar;
                RCRelativeLayout rlAvatar = (RCRelativeLayout) ViewBindings.findChildViewById(rootView, id);
                if (rlAvatar != null) {
                    // The root cast comes only after three children are found. A
                    // non-RelativeLayout root throws ClassCastException here, but a missing
                    // iv_avatar, ll_title or rl_avatar is reported first.
                    RelativeLayout rootLayout = (RelativeLayout) rootView;

                    id = R.id.tv_participate;
                    TextView tvParticipate = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvParticipate != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            return new ItemSearchResultTopicBinding(rootLayout, ivAvatar, llTitle,
                                    rlAvatar, rootLayout, tvParticipate, tvTitle);
                        }
                    }
                }
            }
        }
        // id holds the failing lookup. With iv_avatar, ll_title and rl_avatar found but
        // tv_participate missing, id is R.id.tv_participate and tv_title is never searched.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
