/*
 * Holds typed references to the RelativeLayout root of the item_info_review_list layout and to
 * sixteen required views inside it. inflate passes null and false on to inflateWithParent.
 * inflateWithParent inflates the layout unattached, adds the root to the parent only on request,
 * then calls bind. bind checks each ID in turn and builds the instance only when every view is
 * present. Each factory first offers its arguments and the shared changeQuickRedirect field to
 * PatchProxy.proxy, and returns the proxy's result instead when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.velveria.oc.m01.view.widget.imageloading.AvatarView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.sunbinqiang.iconcountview.FavorWidgetView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoReviewListBinding implements ViewBinding {

    /**
     * Shared by the three static factories, each of which hands it to PatchProxy.proxy as its
     * first step.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The root passed to bind after it is cast to RelativeLayout; it is the same object as
     * rootContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout clLayout;

    @NonNull
    public final FrameLayout flHouhoulong;

    @NonNull
    public final AvatarView ivAvatar;

    @NonNull
    public final ImageView ivBadge;

    @NonNull
    public final ImageView ivHouhoulong;

    @NonNull
    public final FavorWidgetView ivLikeInfoPressed;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llInfoApprove;

    /**
     * Filled from the view with ID lw_label, not from an ID matching the field name.
     */
    @NonNull
    public final LabelWidget labelWidget;

    @NonNull
    public final RelativeLayout rlUserImg;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() return
     * the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootContainer;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvHouhoulong;

    @NonNull
    public final TextView tvLoveCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from the static factories; all eighteen fields are final and
     * assigned once, in parameter order.
     */
    private ItemInfoReviewListBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout clLayout, @NonNull FrameLayout flHouhoulong,
            @NonNull AvatarView ivAvatar, @NonNull ImageView ivBadge, @NonNull ImageView ivHouhoulong,
            @NonNull FavorWidgetView ivLikeInfoPressed, @NonNull LinearLayout llContent,
            @NonNull LinearLayout llInfoApprove, @NonNull LabelWidget labelWidget,
            @NonNull RelativeLayout rlUserImg, @NonNull RelativeLayout rootContainer,
            @NonNull ShimmerLayout shimmerLayout, @NonNull TextView tvContent,
            @NonNull TextView tvHouhoulong, @NonNull TextView tvLoveCount, @NonNull TextView tvName,
            @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.clLayout = clLayout;
        this.flHouhoulong = flHouhoulong;
        this.ivAvatar = ivAvatar;
        this.ivBadge = ivBadge;
        this.ivHouhoulong = ivHouhoulong;
        this.ivLikeInfoPressed = ivLikeInfoPressed;
        this.llContent = llContent;
        this.llInfoApprove = llInfoApprove;
        this.labelWidget = labelWidget;
        this.rlUserImg = rlUserImg;
        this.rootContainer = rootContainer;
        this.shimmerLayout = shimmerLayout;
        this.tvContent = tvContent;
        this.tvHouhoulong = tvHouhoulong;
        this.tvLoveCount = tvLoveCount;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    /**
     * Implements ViewBinding by returning the stored root without any lookup.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Entry point for callers without a parent; unless the proxy answers, it behaves exactly like
     * inflateWithParent(inflater, null, false).
     */
    @NonNull
    public static ItemInfoReviewListBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflater and its declared type go into parallel arrays in matching order for
        // PatchProxy.proxy.
        Object[] argValues = {inflater};
        Class[] argTypes = {LayoutInflater.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005085, argTypes, ItemInfoReviewListBinding.class);
        // A supported proxy result is cast and returned, and no layout is inflated.
        if (proxyResult.isSupported) {
            return (ItemInfoReviewListBinding) proxyResult.result;
        } else {
            return inflateWithParent(inflater, null, false);
        }
    }

    /**
     * Inflates the row layout and binds it; when attachParent is true, parent must be non-null
     * because addView is called on it directly.
     */
    @NonNull
    public static ItemInfoReviewListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachParent) {
        // The boolean is passed boxed as a Byte, 1 for true and 0 for false.
        Object[] argValues = {inflater, parent, new Byte(attachParent?(byte)1:(byte)0)};
        Class[] argTypes = {LayoutInflater.class, ViewGroup.class, boolean.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005086, argTypes, ItemInfoReviewListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemInfoReviewListBinding) proxyResult.result;
        } else {
            // With attachToRoot false, inflate returns the layout's own root instead of parent,
            // which is the view bind needs; parent, when non-null, still supplies the layout
            // params.
            View root = inflater.inflate(R.layout.item_info_review_list, parent, false);
            // Adding the root only after inflation means it joins parent at most once and only
            // when requested.
            if (attachParent) {
                parent.addView(root);
            }
            // Both the attached and the unattached paths bind the same inflated root.
            return bind(root);
        }
    }

    /**
     * Binds an inflated tree; rootView must be a RelativeLayout containing all sixteen IDs looked
     * up below.
     */
    @NonNull
    public static ItemInfoReviewListBinding bind(@NonNull View rootView) {
        Object[] argValues = {rootView};
        Class[] argTypes = {View.class};
        PatchProxyResult proxyResult = PatchProxy.proxy(argValues, null, changeQuickRedirect, true, 5005087, argTypes, ItemInfoReviewListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemInfoReviewListBinding) proxyResult.result;
        } else {
            RelativeLayout clLayout;
            // One id variable is reused for every lookup, so when a check fails it holds the ID
            // that was missing.
            int id = R.id.cl_layout;
            // ViewBindings.findChildViewById searches below rootView and returns null when no view
            // has the ID.
            clLayout = ViewBindings.findChildViewById(rootView, id);
            if (clLayout != null) {
                FrameLayout flHouhoulong;
                id = R.id.fl_houhoulong;
                flHouhoulong = ViewBindings.findChildViewById(rootView, id);
                if (flHouhoulong != null) {
                    AvatarView ivAvatar;
                    id = R.id.iv_avatar;
                    ivAvatar = ViewBindings.findChildViewById(rootView, id);
                    if (ivAvatar != null) {
                        ImageView ivBadge;
                        id = R.id.iv_badge;
                        ivBadge = ViewBindings.findChildViewById(rootView, id);
                        if (ivBadge != null) {
                            ImageView ivHouhoulong;
                            id = R.id.iv_houhoulong;
                            ivHouhoulong = ViewBindings.findChildViewById(rootView, id);
                            if (ivHouhoulong != null) {
                                FavorWidgetView ivLikeInfoPressed;
                                id = R.id.iv_like_info_pressed;
                                ivLikeInfoPressed = ViewBindings.findChildViewById(rootView, id);
                                if (ivLikeInfoPressed != null) {
                                    LinearLayout llContent;
                                    id = R.id.ll_content;
                                    llContent = ViewBindings.findChildViewById(rootView, id);
                                    if (llContent != null) {
                                        LinearLayout llInfoApprove;
                                        id = R.id.ll_info_approve;
                                        llInfoApprove = ViewBindings.findChildViewById(rootView, id);
                                        if (llInfoApprove != null) {
                                            LabelWidget labelWidget;
                                            // The lw_label lookup fills labelWidget; if it is
                                            // missing, the error message names lw_label.
                                            id = R.id.lw_label;
                                            labelWidget = ViewBindings.findChildViewById(rootView, id);
                                            if (labelWidget != null) {
                                                RelativeLayout rlUserImg;
                                                id = R.id.rl_user_img;
                                                rlUserImg = ViewBindings.findChildViewById(rootView, id);
                                                if (rlUserImg != null) {
                                                    // The cast sits in the middle of the chain, so a
                                                    // root that is not a RelativeLayout throws
                                                    // ClassCastException here once the first ten lookups
                                                    // succeed, before the remaining six are tried.
                                                    RelativeLayout rootContainer = (RelativeLayout) rootView;
                                                    ShimmerLayout shimmerLayout;
                                                    id = R.id.shimmer_layout;
                                                    // The six lookups after the cast follow the same
                                                    // pattern; any null skips straight to the exception
                                                    // below.
                                                    shimmerLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (shimmerLayout != null) {
                                                        TextView tvContent;
                                                        id = R.id.tv_content;
                                                        tvContent = ViewBindings.findChildViewById(rootView, id);
                                                        if (tvContent != null) {
                                                            TextView tvHouhoulong;
                                                            id = R.id.tv_houhoulong;
                                                            tvHouhoulong = ViewBindings.findChildViewById(rootView, id);
                                                            if (tvHouhoulong != null) {
                                                                TextView tvLoveCount;
                                                                id = R.id.tv_love_count;
                                                                tvLoveCount = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvLoveCount != null) {
                                                                    TextView tvName;
                                                                    id = R.id.tv_name;
                                                                    tvName = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvName != null) {
                                                                        TextView tvTime;
                                                                        id = R.id.tv_time;
                                                                        tvTime = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvTime != null) {
                                                                            // rootContainer is passed twice, once as the private
                                                                            // root and once as the public field, so both refer
                                                                            // to the same view.
                                                                            return new ItemInfoReviewListBinding(rootContainer, clLayout, flHouhoulong, ivAvatar, ivBadge, ivHouhoulong, ivLikeInfoPressed, llContent, llInfoApprove, labelWidget, rlUserImg, rootContainer, shimmerLayout, tvContent, tvHouhoulong, tvLoveCount, tvName, tvTime);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only the first missing view is reported even if later ones are also absent; for
            // example, if every view up to shimmerLayout is found but tvContent is not, id equals
            // R.id.tv_content and the message ends with a name of the form package:id/tv_content.
            String nameStr = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(nameStr));
        }
    }
}
