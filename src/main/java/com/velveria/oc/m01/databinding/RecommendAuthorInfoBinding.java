/*
 * Binds the author-info header of a recommendation item by inflating its layout directly into a
 * caller-supplied parent and exposing sixteen typed child views. inflateInto inflates the layout
 * into the parent and then calls bind on that same parent, so the parent becomes the binding's
 * root. bind walks a fixed chain of sixteen ID lookups and returns a new binding only when all of
 * them succeed; otherwise it throws naming the first missing ID. Both static methods return
 * PatchProxy's result instead when the proxy reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.velveria.oc.m01.view.widget.AttentionButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.android.view.EllipsizeLayout;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import io.supercharge.shimmerlayout.ShimmerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendAuthorInfoBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final View root;

    @NonNull
    public final FrameLayout attentionLayout;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView labelProposal;

    @NonNull
    public final LabelWidget labelWidget;

    @NonNull
    public final ShimmerLayout shimmerLayout;

    @NonNull
    public final TextView questionMark;

    @NonNull
    public final IconFontImageView feedbackIcon;

    @NonNull
    public final FeedErrorWidget feedErrorWidget;

    @NonNull
    public final RelativeLayout userImageLayout;

    @NonNull
    public final EllipsizeTextView recommendTopTitle;

    @NonNull
    public final UniversalView recommendImage;

    @NonNull
    public final RelativeLayout userInfoLayout;

    /**
     * Looked up as a plain View, so any view type carrying view_place_holder_author satisfies
     * bind.
     */
    @NonNull
    public final View placeHolderAuthor;

    @NonNull
    public final TextView recommendTopTime;

    @NonNull
    public final EllipsizeLayout topNickNameLayout;

    @NonNull
    public final AttentionButton attentionButton;

    /**
     * Parameter order follows the lookup order in bind, not the field order. Several parameters
     * share a type (two RelativeLayouts, three plain TextViews), so a swapped argument would
     * compile and mis-wire the fields.
     */
    private RecommendAuthorInfoBinding(@NonNull View rootView, @NonNull FeedErrorWidget feedErrorWidget,
            @NonNull FrameLayout attentionLayout, @NonNull ImageView badgeImage, @NonNull IconFontImageView feedbackIcon,
            @NonNull UniversalView recommendImage, @NonNull EllipsizeLayout topNickNameLayout,
            @NonNull LabelWidget labelWidget, @NonNull RelativeLayout userImageLayout,
            @NonNull RelativeLayout userInfoLayout, @NonNull ShimmerLayout shimmerLayout,
            @NonNull AttentionButton attentionButton, @NonNull TextView questionMark,
            @NonNull EllipsizeTextView recommendTopTitle, @NonNull TextView recommendTopTime,
            @NonNull TextView labelProposal, @NonNull View placeHolderAuthor) {
        this.root = rootView;
        this.feedErrorWidget = feedErrorWidget;
        this.attentionLayout = attentionLayout;
        this.badgeImage = badgeImage;
        this.feedbackIcon = feedbackIcon;
        this.recommendImage = recommendImage;
        this.topNickNameLayout = topNickNameLayout;
        this.labelWidget = labelWidget;
        this.userImageLayout = userImageLayout;
        this.userInfoLayout = userInfoLayout;
        this.shimmerLayout = shimmerLayout;
        this.attentionButton = attentionButton;
        this.questionMark = questionMark;
        this.recommendTopTitle = recommendTopTitle;
        this.recommendTopTime = recommendTopTime;
        this.labelProposal = labelProposal;
        this.placeHolderAuthor = placeHolderAuthor;
    }

    /**
     * Returns the parent given to inflateInto, or the view given directly to bind.
     */
    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    /**
     * Unlike the item bindings, this class has no detached inflate; the layout always goes into
     * the given parent.
     */
    @NonNull
    public static RecommendAuthorInfoBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The proxy check runs before the null check, so a supported proxy result is returned even
        // when parent is null.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 5005322, new Class[]{LayoutInflater.class, ViewGroup.class}, RecommendAuthorInfoBinding.class);
        if (proxy.isSupported) {
            return (RecommendAuthorInfoBinding) proxy.result;
        } else if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent. Its return value is
            // ignored because bind then starts from parent itself.
            inflater.inflate(R.layout.item_recommend_author_info, parent);
            // Because bind receives parent, getRoot() on the result returns the caller's ViewGroup
            // itself rather than a newly inflated view.
            return bind(parent);
        } else {
            // Reached only when the proxy declined and parent is null; the message is just the
            // parameter name.
            throw new NullPointerException("parent");
        }
    }

    @NonNull
    public static RecommendAuthorInfoBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005323, new Class[]{View.class}, RecommendAuthorInfoBinding.class);
        if (proxy.isSupported) {
            return (RecommendAuthorInfoBinding) proxy.result;
        }
        // Sixteen lookups run in a fixed order, each nested inside the previous success. id is
        // reassigned before every lookup so that on failure it still names the view not found. For
        // example, a missing iv_badge stops the chain with id at iv_badge, after feedErrorWidget
        // and fl_attention had already resolved.
        int id = R.id.feedErrorWidget;
        // Each cast assumes the view with that ID has the declared type; a mismatch throws
        // ClassCastException rather than the missing-view error.
        FeedErrorWidget feedErrorWidget = (FeedErrorWidget) ViewBindings.findChildViewById(rootView, id);
        if (feedErrorWidget != null) {
            id = R.id.fl_attention;
            FrameLayout attentionLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (attentionLayout != null) {
                id = R.id.iv_badge;
                ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (badgeImage != null) {
                    id = R.id.iv_feedback;
                    IconFontImageView feedbackIcon = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
                    if (feedbackIcon != null) {
                        id = R.id.iv_recommend_img;
                        UniversalView recommendImage = (UniversalView) ViewBindings.findChildViewById(rootView, id);
                        if (recommendImage != null) {
                            id = R.id.ll_top_nick_name;
                            EllipsizeLayout topNickNameLayout = (EllipsizeLayout) ViewBindings.findChildViewById(rootView, id);
                            if (topNickNameLayout != null) {
                                id = R.id.lw_label;
                                LabelWidget labelWidget = (LabelWidget) ViewBindings.findChildViewById(rootView, id);
                                if (labelWidget != null) {
                                    id = R.id.rl_user_img;
                                    RelativeLayout userImageLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (userImageLayout != null) {
                                        id = R.id.rl_user_info;
                                        RelativeLayout userInfoLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (userInfoLayout != null) {
                                            id = R.id.shimmer_layout;
                                            ShimmerLayout shimmerLayout = (ShimmerLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (shimmerLayout != null) {
                                                id = R.id.tv_attention;
                                                AttentionButton attentionButton = (AttentionButton) ViewBindings.findChildViewById(rootView, id);
                                                if (attentionButton != null) {
                                                    id = R.id.tv_question_mark;
                                                    TextView questionMark = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (questionMark != null) {
                                                        id = R.id.tv_recomend_top_title;
                                                        EllipsizeTextView recommendTopTitle = (EllipsizeTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (recommendTopTitle != null) {
                                                            id = R.id.tv_recommend_top_time;
                                                            TextView recommendTopTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (recommendTopTime != null) {
                                                                id = R.id.view_label_proposal;
                                                                TextView labelProposal = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (labelProposal != null) {
                                                                    id = R.id.view_place_holder_author;
                                                                    // The last lookup needs no cast because the field is
                                                                    // a plain View.
                                                                    View placeHolderAuthor = ViewBindings.findChildViewById(rootView, id);
                                                                    if (placeHolderAuthor != null) {
                                                                        // rootView is stored as-is, so root is whatever view
                                                                        // bind received.
                                                                        return new RecommendAuthorInfoBinding(rootView, feedErrorWidget, attentionLayout, badgeImage, feedbackIcon, recommendImage, topNickNameLayout, labelWidget, userImageLayout, userInfoLayout, shimmerLayout, attentionButton, questionMark, recommendTopTitle, recommendTopTime, labelProposal, placeHolderAuthor);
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
        // Reached only when one of the sixteen lookups returned null; any views already found are
        // discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
