/*
 * Wires the views of one question-video list row into a QuestionVideoDelegate.ViewHolder and later
 * clears them. The constructor looks up each view in source by id, checks its type and stores it
 * in the matching holder field. unbind first asks PatchProxy whether to skip its own body, then
 * nulls the stored target and every view field. A binding can be unbound only once, and the
 * holder's view fields read null after that.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendTopicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

public class QuestionVideoDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Passed to the PatchProxy.proxy call in unbind; when that call reports isSupported, unbind
   * returns without running its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private QuestionVideoDelegate.ViewHolder target;

  /**
   * Runs once per new holder; findRequiredViewAsType throws when an id is missing from source or
   * the view has another type, and the quoted field description names the holder field in that
   * error.
   */
  @Keep2
  public QuestionVideoDelegate$ViewHolder_ViewBinding(QuestionVideoDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.pRlRecommendRootVideo = Utils.findRequiredViewAsType(source,
        R.id.rl_recommend_root_video, "field 'pRlRecommendRootVideo'", RCRelativeLayout.class);
    target.llVideoRoot = Utils.findRequiredViewAsType(source, R.id.ll_video_root,
        "field 'llVideoRoot'", LinearLayout.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_article, "field 'tvDescription'", ExpandableTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EllipsizeTextView.class);
    target.recommendUserInfoWidget = Utils.findRequiredViewAsType(source, R.id.recommend_user_info, "field 'recommendUserInfoWidget'", RecommendUserInfoWidget.class);
    target.mTopicWidget = Utils.findRequiredViewAsType(source, R.id.topic_widget, "field 'mTopicWidget'", RecommendTopicWidget.class);
    target.recommendFavorWidget = Utils.findRequiredViewAsType(source, R.id.rl_favor_widget, "field 'recommendFavorWidget'", RecommendFavorWidget.class);
    target.recommendLocationWidget = Utils.findRequiredViewAsType(source, R.id.ll_location_widget, "field 'recommendLocationWidget'", RecommendLocationWidget.class);
    target.tvAnswerAndCollect = Utils.findRequiredViewAsType(source, R.id.tv_answer_and_collect, "field 'tvAnswerAndCollect'", EllipsizeTextView.class);
    target.pSampleCoverVideo = Utils.findRequiredViewAsType(source, R.id.video_item_player, "field 'pSampleCoverVideo'", SampleCoverVideo.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007500, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    QuestionVideoDelegate.ViewHolder target = this.target;
    // A second unbind reaches here with target already null and fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the view fields makes any later unbind stop at the check above.
    this.target = null;

    // Dropping each view reference means the holder no longer keeps the row's views once unbound.
    target.pRlRecommendRootVideo = null;
    target.llVideoRoot = null;
    target.tvDescription = null;
    target.tvTitle = null;
    target.recommendUserInfoWidget = null;
    target.mTopicWidget = null;
    target.recommendFavorWidget = null;
    target.recommendLocationWidget = null;
    target.tvAnswerAndCollect = null;
    target.pSampleCoverVideo = null;
  }
}
