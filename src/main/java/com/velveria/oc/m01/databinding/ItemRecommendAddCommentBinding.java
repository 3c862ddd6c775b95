/*
 * Binds the R.layout.item_recommend_add_comment layout, whose root is a RelativeLayout, to seven
 * typed child views, one of them a UniversalView from an imported widget library. The inflate
 * methods inflate the layout detached, optionally add it to the parent, and pass the root to bind.
 * bind looks the children up by ID in declaration order and builds the binding only if all seven
 * exist; otherwise it throws with the resource name of the first missing one. Every factory method
 * first lets PatchProxy.proxy, given changeQuickRedirect, supply the result when it reports the
 * call as supported.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemRecommendAddCommentBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView ivFlag;
    @NonNull
    public final UniversalView ivRecommendImg;
    @NonNull
    public final ImageView ivVTag;
    @NonNull
    public final RelativeLayout rlUserImg;
    @NonNull
    public final TextView tvAttention;
    @NonNull
    public final TextView tvRecomendTopTitle;
    @NonNull
    public final TextView tvRecommendTopTime;

    /**
     * Private and called only from bind once every lookup succeeded, so all seven fields are
     * non-null; the three TextView parameters must keep bind's order, or title and time would be
     * swapped without any error.
     */
    private ItemRecommendAddCommentBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView ivFlag, @NonNull UniversalView ivRecommendImg, @NonNull ImageView ivVTag, @NonNull RelativeLayout rlUserImg, @NonNull TextView tvAttention, @NonNull TextView tvRecomendTopTitle, @NonNull TextView tvRecommendTopTime) {
        this.rootLayout = rootLayout;
        this.ivFlag = ivFlag;
        this.ivRecommendImg = ivRecommendImg;
        this.ivVTag = ivVTag;
        this.rlUserImg = rlUserImg;
        this.tvAttention = tvAttention;
        this.tvRecomendTopTitle = tvRecomendTopTitle;
        this.tvRecommendTopTime = tvRecommendTopTime;
    }

    /**
     * Uses a null parent, so the root is neither attached nor given layout parameters from a
     * parent.
     */
    @NonNull
    public static ItemRecommendAddCommentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 5005316, new Class[]{LayoutInflater.class}, ItemRecommendAddCommentBinding.class);
        if (proxy.isSupported) {
            return (ItemRecommendAddCommentBinding) proxy.result;
        }
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemRecommendAddCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 5005317, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemRecommendAddCommentBinding.class);
        if (proxy.isSupported) {
            return (ItemRecommendAddCommentBinding) proxy.result;
        }
        // Inflated with attachToRoot false so that bind gets the RelativeLayout root rather than
        // the parent; when attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.item_recommend_add_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecommendAddCommentBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 5005318, new Class[]{View.class}, ItemRecommendAddCommentBinding.class);
        if (proxy.isSupported) {
            return (ItemRecommendAddCommentBinding) proxy.result;
        }
        // Each lookup has its own ID variable, i through i7; on a miss the else branches copy the
        // failing ID into i2 and then into i, so the throw always names the first missing view.
        int i = R.id.iv_flag;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            int i2 = R.id.iv_recommend_img;
            UniversalView universalView = (UniversalView) ViewBindings.findChildViewById(rootView, i2);
            if (universalView != null) {
                int i3 = R.id.iv_v_tag;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i3);
                if (imageView2 != null) {
                    int i4 = R.id.rl_user_img;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, i4);
                    if (relativeLayout != null) {
                        int i5 = R.id.tv_attention;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i5);
                        if (textView != null) {
                            int i6 = R.id.tv_recomend_top_title;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i6);
                            if (textView2 != null) {
                                int i7 = R.id.tv_recommend_top_time;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i7);
                                if (textView3 != null) {
                                    // Casts the root to RelativeLayout, unlike the LinearLayout
                                    // roots of the other bindings here, so the layout's root
                                    // element must stay a RelativeLayout.
                                    return new ItemRecommendAddCommentBinding((RelativeLayout) rootView, imageView, universalView, imageView2, relativeLayout, textView, textView2, textView3);
                                }
                                // Trace: if only tv_recommend_top_time is missing, i2 becomes i7
                                // here, i becomes i2 below, and the message names
                                // tv_recommend_top_time.
                                i2 = i7;
                            } else {
                                i2 = i6;
                            }
                        } else {
                            i2 = i5;
                        }
                    } else {
                        i2 = i4;
                    }
                } else {
                    i2 = i3;
                }
            }
            // Covers every path into this block: when iv_recommend_img itself is missing, i2
            // already holds its ID and is copied as is; when iv_flag is missing, this line is
            // skipped and i keeps iv_flag.
            i = i2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
