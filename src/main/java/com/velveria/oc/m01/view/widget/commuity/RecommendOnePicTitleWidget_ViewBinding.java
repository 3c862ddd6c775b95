/*
 * Wires RecommendOnePicTitleWidget's ExpandableTextView and RecommendTopicWidget fields to views
 * found by id in a source view, and nulls them again on unbind. The one-argument constructor uses
 * the widget itself as the source. Each lookup is required and typed, so a missing id or a view of
 * the wrong class fails when the binding is created.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RecommendOnePicTitleWidget_ViewBinding implements Unbinder {
  private RecommendOnePicTitleWidget target;

  @UiThread
  public RecommendOnePicTitleWidget_ViewBinding(RecommendOnePicTitleWidget target) {
    this(target, target);
  }

  @UiThread
  public RecommendOnePicTitleWidget_ViewBinding(RecommendOnePicTitleWidget target, View source) {
    this.target = target;

    target.mExpandableTextView = Utils.findRequiredViewAsType(
        source, R.id.tv_article, "field 'mExpandableTextView'", ExpandableTextView.class);
    target.mTopicInfo = Utils.findRequiredViewAsType(source, R.id.topic_widget, "field 'mTopicInfo'", RecommendTopicWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendOnePicTitleWidget target = this.target;
    // target doubles as the bound state: the first unbind nulls it, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableTextView = null;
    target.mTopicInfo = null;
  }
}
