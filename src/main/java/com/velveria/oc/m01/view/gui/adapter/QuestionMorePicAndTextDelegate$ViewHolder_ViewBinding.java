/*
 * Binds six fields of QuestionMorePicAndTextDelegate.ViewHolder to views found by id under the
 * item view, and releases them again. The constructor fills each field through
 * Utils.findRequiredViewAsType, which fails when a view with that id is missing or has another
 * type. unbind then nulls the same six fields and the held target, so each binding can be cleared
 * only once.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.commuity.RecommendFavorWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendLocationWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.android.view.EllipsizeTextView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class QuestionMorePicAndTextDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Static and shared by every instance; unbind passes it to PatchProxy.proxy before doing any
   * work of its own.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null marks the
   * binding as cleared.
   */
  private QuestionMorePicAndTextDelegate.ViewHolder target;

  @UiThread
  public QuestionMorePicAndTextDelegate$ViewHolder_ViewBinding(
      QuestionMorePicAndTextDelegate.ViewHolder target, View source) {
    this.target = target;

    target.recommendUserInfoWidget = Utils.findRequiredViewAsType(source, R.id.recommend_user_info, "field 'recommendUserInfoWidget'", RecommendUserInfoWidget.class);
    target.recommendFavorWidget = Utils.findRequiredViewAsType(source, R.id.rl_favor_widget, "field 'recommendFavorWidget'", RecommendFavorWidget.class);
    target.recommendLocationWidget = Utils.findRequiredViewAsType(source, R.id.ll_location_widget, "field 'recommendLocationWidget'", RecommendLocationWidget.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EllipsizeTextView.class);
    target.tvAnswerAndCollect = Utils.findRequiredViewAsType(source, R.id.tv_answer_and_collect, "field 'tvAnswerAndCollect'", EllipsizeTextView.class);
    target.mRecommendMorePicWidget = Utils.findRequiredViewAsType(source, R.id.recommend_more_pic, "field 'mRecommendMorePicWidget'", RecommendMorePicWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as supported, unbind returns here and leaves both the
    // target and its fields as they were.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007467, new Class[0], void.class).isSupported) {
      return;

    }
    QuestionMorePicAndTextDelegate.ViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recommendUserInfoWidget = null;
    target.recommendFavorWidget = null;
    target.recommendLocationWidget = null;
    target.tvTitle = null;
    target.tvAnswerAndCollect = null;
    target.mRecommendMorePicWidget = null;
  }
}
