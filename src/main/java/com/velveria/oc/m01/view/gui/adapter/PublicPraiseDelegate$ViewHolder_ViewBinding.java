/*
 * Binds each view field of PublicPraiseDelegate.ViewHolder to its view in the card layout, and
 * clears those fields again on unbind. The constructor looks up every field's view by resource id
 * inside the source view. ButterKnife's findRequiredViewAsType throws if a view is missing or has
 * another type, so the layout must contain all ten ids. Construct once per holder and call unbind
 * at most once, because a second call throws.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.PublicPraiseEvaluationWidget;
import com.velveria.oc.m01.view.widget.ScoreWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class PublicPraiseDelegate$ViewHolder_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The holder whose fields this binding fills. It stays set until unbind, and null marks the
   * bindings as cleared.
   */
  private PublicPraiseDelegate.ViewHolder target;

  @UiThread
  public PublicPraiseDelegate$ViewHolder_ViewBinding(PublicPraiseDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field description appears only in the exception message when the lookup fails.
    // The cast uses the class passed last.
    target.recommendUserInfoWidget = Utils.findRequiredViewAsType(source, R.id.recommend_user_info, "field 'recommendUserInfoWidget'", RecommendUserInfoWidget.class);
    target.recommendFavorWidget = Utils.findRequiredViewAsType(source, R.id.rl_favor_widget, "field 'recommendFavorWidget'", RecommendFavorWidget.class);
    target.recommendLocationWidget = Utils.findRequiredViewAsType(source, R.id.ll_location_widget, "field 'recommendLocationWidget'", RecommendLocationWidget.class);
    target.mPublicPraiseEvaluationWidget = Utils.findRequiredViewAsType(source, R.id.view_public_praise_evaluation, "field 'mPublicPraiseEvaluationWidget'", PublicPraiseEvaluationWidget.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvPublicTitle = Utils.findRequiredViewAsType(source, R.id.tv_public_title, "field 'mTvPublicTitle'", TextView.class);
    target.mLlScore = Utils.findRequiredViewAsType(source, R.id.ll_score, "field 'mLlScore'", LinearLayout.class);
    target.mScoreWidget = Utils.findRequiredViewAsType(source, R.id.view_score, "field 'mScoreWidget'", ScoreWidget.class);
    target.mRvCarConfig = Utils.findRequiredViewAsType(source, R.id.rv_car_config, "field 'mRvCarConfig'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    // When PatchProxy reports isSupported, unbind returns at once, leaving target and every holder
    // field still set.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007429, new Class[0], Void.TYPE).isSupported) return;
    PublicPraiseDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the holder fields are nulled, so any later unbind call reaches the
    // IllegalStateException above.
    this.target = null;

    target.recommendUserInfoWidget = null;
    target.recommendFavorWidget = null;
    target.recommendLocationWidget = null;
    target.mPublicPraiseEvaluationWidget = null;
    target.mTvCarType = null;
    target.mTvScore = null;
    target.mTvPublicTitle = null;
    target.mLlScore = null;
    target.mScoreWidget = null;
    target.mRvCarConfig = null;
  }
}
