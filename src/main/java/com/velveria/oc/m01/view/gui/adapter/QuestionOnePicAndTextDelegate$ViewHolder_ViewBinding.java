/*
 * Binds the view holder's annotated widget fields to views found by id in the inflated item
 * layout, and clears them again on unbind. The constructor keeps the holder and fills six fields,
 * each through an id lookup checked against the expected widget class. unbind nulls the same six
 * fields and drops the holder, so a second unbind call fails.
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

public class QuestionOnePicAndTextDelegate$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the holder only between construction and the first unbind; null afterwards marks the
   * bindings as cleared.
   */
  private QuestionOnePicAndTextDelegate.ViewHolder target;

  @UiThread
  public QuestionOnePicAndTextDelegate$ViewHolder_ViewBinding(QuestionOnePicAndTextDelegate.ViewHolder target,
          View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class; the quoted
    // text names the field in the error raised when the view is missing or of another type.
    target.recommendUserInfoWidget = Utils.findRequiredViewAsType(source, R.id.recommend_user_info, "field 'recommendUserInfoWidget'", RecommendUserInfoWidget.class);
    target.recommendFavorWidget = Utils.findRequiredViewAsType(source, R.id.rl_favor_widget, "field 'recommendFavorWidget'", RecommendFavorWidget.class);
    target.recommendLocationWidget = Utils.findRequiredViewAsType(source, R.id.ll_location_widget, "field 'recommendLocationWidget'", RecommendLocationWidget.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", EllipsizeTextView.class);
    target.tvAnswerAndCollect = Utils.findRequiredViewAsType(source, R.id.tv_answer_and_collect, "field 'tvAnswerAndCollect'", EllipsizeTextView.class);
    target.pRecommendOnePic = Utils.findRequiredViewAsType(source, R.id.recommend_one_pic, "field 'pRecommendOnePic'", RecommendOnePicWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the proxy result is marked isSupported, unbind returns at once and neither the holder
    // nor its fields are cleared.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007483, new Class[0], Void.TYPE).isSupported) return;

    QuestionOnePicAndTextDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is dropped before its fields are nulled, so the check above rejects any later
    // call. articleText, imgRootLayout and onePicRootLayout are looked up by the holder itself and
    // are not nulled here.
    this.target = null;

    target.recommendUserInfoWidget = null;
    target.recommendFavorWidget = null;
    target.recommendLocationWidget = null;
    target.tvTitle = null;
    target.tvAnswerAndCollect = null;
    target.pRecommendOnePic = null;
  }
}
