/*
 * Binds each annotated field of a RecommendFavorWidget to the view with the matching id under a
 * source view, and clears those fields again on unbind. The constructor does all the lookups at
 * once, so a layout missing any listed id fails at bind time rather than later.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.sunbinqiang.iconcountview.FavorWidgetView;

public class RecommendFavorWidget_ViewBinding implements Unbinder {
    /**
     * Holds the widget until unbind. Null marks the bindings as already cleared.
     */
    private RecommendFavorWidget target;

    @UiThread
    public RecommendFavorWidget_ViewBinding(RecommendFavorWidget target) {
        // Uses the widget itself as the source, since its layout is inflated into it.
        this(target, target);
    }

    @UiThread
    public RecommendFavorWidget_ViewBinding(RecommendFavorWidget target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, and names the field in the message
        // through the description string.
        target.mViewFavorTop = Utils.findRequiredView(source, R.id.view_favor_top, "field 'mViewFavorTop'");
        target.mRlRootFavor = Utils.findRequiredView(source, R.id.rl_root_favor, "field 'mRlRootFavor'");
        // The typed variant also casts the found view to the given class.
        target.llFavor = Utils.findRequiredViewAsType(source, R.id.ll_favor, "field 'llFavor'", LinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.mLlRootQuestion = Utils.findRequiredViewAsType(source, R.id.ll_root_question, "field 'mLlRootQuestion'", LinearLayout.class);
        target.tvFavourCount = Utils.findRequiredViewAsType(source, R.id.tv_favour_count, "field 'tvFavourCount'", TextView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.mTvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'mTvWatchCount'", TextView.class);
        target.mTvQuestionAnswerNum = Utils.findRequiredViewAsType(source, R.id.tv_question_answer_num, "field 'mTvQuestionAnswerNum'", TextView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.mCommentWidget = Utils.findRequiredViewAsType(source, R.id.rl_comment_widget, "field 'mCommentWidget'", RecommendCommentWidget.class);
        target.ivFavour = Utils.findRequiredViewAsType(source, R.id.iv_favour, "field 'ivFavour'", FavorWidgetView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendFavorWidget target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so any later unbind call fails
        // the check above.
        this.target = null;

        target.mViewFavorTop = null;
        target.mRlRootFavor = null;
        target.llFavor = null;
        target.llShare = null;
        target.llComment = null;
        target.mLlRootQuestion = null;
        target.tvFavourCount = null;
        target.tvCommentCount = null;
        target.mTvWatchCount = null;
        target.mTvQuestionAnswerNum = null;
        target.ivComment = null;
        target.mCommentWidget = null;
        target.ivFavour = null;
    }
}
