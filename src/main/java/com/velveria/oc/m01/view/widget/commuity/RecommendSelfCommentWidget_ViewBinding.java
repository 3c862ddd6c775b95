/*
 * Looks up the avatar view and three LinearLayouts of RecommendSelfCommentWidget by id in a source
 * view, casting each to its field type, and nulls all four on unbind. The one-argument constructor
 * searches inside the widget itself. Every lookup is required, so a layout lacking one of these
 * ids, or holding a view of another class there, fails when the binding is created rather than at
 * first use.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RecommendSelfCommentWidget_ViewBinding implements Unbinder {
  private RecommendSelfCommentWidget target;

  @UiThread
  public RecommendSelfCommentWidget_ViewBinding(RecommendSelfCommentWidget target) {
    this(target, target);
  }

  @UiThread
  public RecommendSelfCommentWidget_ViewBinding(RecommendSelfCommentWidget target, View source) {
    this.target = target;

    target.ivRecommendCommentPic = Utils.findRequiredViewAsType(
        source, R.id.iv_recommend_comment_pic, "field 'ivRecommendCommentPic'", UniversalView.class);
    target.llComment = Utils.findRequiredViewAsType(
        source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llShowCommentView = Utils.findRequiredViewAsType(
        source, R.id.ll_show_comment_view, "field 'llShowCommentView'", LinearLayout.class);
    target.llCurrentMeComment = Utils.findRequiredViewAsType(
        source, R.id.ll_current_me_comment, "field 'llCurrentMeComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendSelfCommentWidget target = this.target;
    // target marks the bound state; once the first unbind clears it, a second call throws instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRecommendCommentPic = null;
    target.llComment = null;
    target.llShowCommentView = null;
    target.llCurrentMeComment = null;
  }
}
