/*
 * Binds RecommendTopicWidget's RecyclerView field to the view with id rv_topic in a source view
 * and clears it on unbind. The one-argument constructor searches the widget itself. The lookup is
 * required, so it fails at construction if the id is missing or the view is not a RecyclerView.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class RecommendTopicWidget_ViewBinding implements Unbinder {
  private RecommendTopicWidget target;

  @UiThread
  public RecommendTopicWidget_ViewBinding(RecommendTopicWidget target) {
    this(target, target);
  }

  @UiThread
  public RecommendTopicWidget_ViewBinding(RecommendTopicWidget target, View source) {
    this.target = target;

    target.mRvTopic = Utils.findRequiredViewAsType(
        source, R.id.rv_topic, "field 'mRvTopic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendTopicWidget target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvTopic = null;
  }
}
