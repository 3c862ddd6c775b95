/*
 * Connects DetailUserWidget's seven annotated fields to views looked up by id, and clears them on
 * unbind. The two-argument constructor casts each found view to its field's type and fails when an
 * id is absent or the type differs. The one-argument form uses the widget itself as the root to
 * search. unbind drops the widget reference first, then nulls every field, and throws on a second
 * call.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AttentionButton;
import com.velveria.oc.m01.view.widget.commuity.LabelWidget;
import com.prilania.android.view.EllipsizeTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import io.supercharge.shimmerlayout.ShimmerLayout;

public class DetailUserWidget_ViewBinding implements Unbinder {
  private DetailUserWidget target;

  @UiThread
  public DetailUserWidget_ViewBinding(DetailUserWidget target) {
    // Searching inside the widget works because initView inflated the layout into it before
    // binding.
    this(target, target);
  }

  @UiThread
  public DetailUserWidget_ViewBinding(DetailUserWidget target, View source) {
    this.target = target;

    // Each lookup passes a field description that is used in the error message when the view is
    // missing or has the wrong type.
    target.mIvRecommendImg = Utils.findRequiredViewAsType(source, R.id.iv_recommend_img, "field 'mIvRecommendImg'", UniversalView.class);
    target.mTvRecommendTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_recomend_top_title, "field 'mTvRecommendTopTitle'", EllipsizeTextView.class);
    target.mTvRecommendTopTime = Utils.findRequiredViewAsType(source, R.id.tv_recommend_top_time, "field 'mTvRecommendTopTime'", TextView.class);
    target.mLabelWidget = Utils.findRequiredViewAsType(source, R.id.lw_label, "field 'mLabelWidget'", LabelWidget.class);
    target.mShimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'mShimmerLayout'", ShimmerLayout.class);
    target.mIvBodge = Utils.findRequiredViewAsType(source, R.id.iv_badge, "field 'mIvBodge'", ImageView.class);
    // mTvAttention must be an AttentionButton in the layout, or binding fails.
    target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", AttentionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailUserWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    this.target = null;

    // After this the widget's view fields are null, so any of its methods that touch views must
    // not run once unbind has completed.
    target.mIvRecommendImg = null;
    target.mTvRecommendTopTitle = null;
    target.mTvRecommendTopTime = null;
    target.mLabelWidget = null;
    target.mShimmerLayout = null;
    target.mIvBodge = null;
    target.mTvAttention = null;
  }
}
