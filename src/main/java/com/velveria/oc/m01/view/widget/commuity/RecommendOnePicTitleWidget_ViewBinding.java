package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.expandabletextView.ExpandableTextView;

import f.c1_2;
import f.i_2;

/**
 * Binds this widget's fields to views inside the given source view.
 */
public class RecommendOnePicTitleWidget_ViewBinding implements Unbinder {
  private RecommendOnePicTitleWidget target;

  @c1_2
  public RecommendOnePicTitleWidget_ViewBinding(RecommendOnePicTitleWidget target) {
    // With no separate source, the widget itself is searched.
    this(target, target);
  }

  @c1_2
  public RecommendOnePicTitleWidget_ViewBinding(RecommendOnePicTitleWidget target, View source) {
    this.target = target;

    target.mExpandableTextView = Utils.findRequiredViewAsType(
        source, R.id.tv_article, "field 'mExpandableTextView'", ExpandableTextView.class);
    target.mTopicInfo = Utils.findRequiredViewAsType(source, R.id.topic_widget, "field 'mTopicInfo'", RecommendTopicWidget.class);
  }

  @Override
  @i_2
  public void unbind() {
    RecommendOnePicTitleWidget target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpandableTextView = null;
    target.mTopicInfo = null;
  }
}
