/*
 * Finds the submit and title TextViews of RecommendShareDetailWidget by id in a source view and
 * assigns them to its fields; unbind sets both back to null. The one-argument constructor searches
 * the widget itself. Both lookups are required, so a missing id or a view that is not a TextView
 * fails at construction.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RecommendShareDetailWidget_ViewBinding implements Unbinder {
  private RecommendShareDetailWidget target;

  @UiThread
  public RecommendShareDetailWidget_ViewBinding(RecommendShareDetailWidget target) {
    this(target, target);
  }

  @UiThread
  public RecommendShareDetailWidget_ViewBinding(RecommendShareDetailWidget target, View source) {
    this.target = target;

    target.mTvDetailSubmit = Utils.findRequiredViewAsType(
        source, R.id.tv_detail_submit, "field 'mTvDetailSubmit'", TextView.class);
    target.mTvDetailTitle = Utils.findRequiredViewAsType(
        source, R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendShareDetailWidget target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetailSubmit = null;
    target.mTvDetailTitle = null;
  }
}
