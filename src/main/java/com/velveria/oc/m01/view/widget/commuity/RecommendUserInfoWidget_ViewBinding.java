/*
 * Connects the widget's fields to the views inflated into it: the constructor looks up each id in
 * the source view and stores the match in the matching field, and unbind sets them all back to
 * null. The ButterKnife lookups throw when an id is absent or, for the typed lookup, when the view
 * has the wrong class, so the layout must hold all twelve ids before construction. unbind works
 * once, and a second call finds target null and throws.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.FeedErrorWidget;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;
import androidx.annotation.CallSuper;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class RecommendUserInfoWidget_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; unbind checks it to detect a repeated
     * call.
     */
    private RecommendUserInfoWidget target;

    @Override
    @CallSuper
    public void unbind() {
        // The fields are cleared only when PatchProxy does not handle the call; otherwise nothing
        // is cleared and no exception is thrown.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011681, new Class[0], Void.TYPE).isSupported) {
            RecommendUserInfoWidget target = this.target;
            if (target != null) {
                // Cleared before the fields so that any later call falls through to the exception
                // below.
                this.target = null;
                target.mViewPlaceHolder = null;
                target.rlUserImg = null;
                target.tvNickName = null;
                target.tvRecommendTopTime = null;
                target.mTvQuestionMark = null;
                target.ivFeedBack = null;
                target.mLabelWidget = null;
                target.ivRecommendImg = null;
                target.mFeedErrorWidget = null;
                target.mShimmerLayout = null;
                target.mIvBodge = null;
                target.mViewLabelProposal = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    @Keep2
    public RecommendUserInfoWidget_ViewBinding(RecommendUserInfoWidget target) {
        // Uses the widget itself as the lookup root, which matches initView inflating the layout
        // into the widget.
        this(target, target);
    }

    @Keep2
    public RecommendUserInfoWidget_ViewBinding(RecommendUserInfoWidget target, View source) {
        this.target = target;
        // The placeholder is fetched as a plain View with no type check, while the other eleven
        // lookups are checked against their field types.
        target.mViewPlaceHolder = Utils.findRequiredView(source, R.id.view_place_holder_author, "field 'mViewPlaceHolder'");
        target.rlUserImg = Utils.findRequiredViewAsType(source, R.id.rl_user_img, "field 'rlUserImg'", RelativeLayout.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_recomend_top_title, "field 'tvNickName'", TextView.class);
        target.tvRecommendTopTime = Utils.findRequiredViewAsType(source, R.id.tv_recommend_top_time, "field 'tvRecommendTopTime'", TextView.class);
        target.mTvQuestionMark = Utils.findRequiredViewAsType(source, R.id.tv_question_mark, "field 'mTvQuestionMark'", TextView.class);
        target.ivFeedBack = Utils.findRequiredViewAsType(source, R.id.iv_feedback, "field 'ivFeedBack'", IconFontImageView.class);
        target.mLabelWidget = Utils.findRequiredViewAsType(source, R.id.lw_label, "field 'mLabelWidget'", LabelWidget.class);
        target.ivRecommendImg = Utils.findRequiredViewAsType(source, R.id.iv_recommend_img, "field 'ivRecommendImg'", UniversalView.class);
        target.mFeedErrorWidget = Utils.findRequiredViewAsType(source, R.id.feedErrorWidget, "field 'mFeedErrorWidget'", FeedErrorWidget.class);
        target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerLayout.class);
        target.mIvBodge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'mIvBodge'", ImageView.class);
        target.mViewLabelProposal = Utils.findRequiredViewAsType(source, R.id.view_label_proposal, "field 'mViewLabelProposal'", TextView.class);
    }
}
