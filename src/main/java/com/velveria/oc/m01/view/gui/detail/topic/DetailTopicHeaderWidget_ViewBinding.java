/*
 * Binder that fills a DetailTopicHeaderWidget's view fields by id lookup and later clears them.
 * The constructor finds each child with findRequiredViewAsType, which fails when a view is missing
 * or of another type. unbind then nulls every field, so the two calls go in that order, once each.
 */
package com.velveria.oc.m01.view.gui.detail.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class DetailTopicHeaderWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private com.velveria.oc.m01.view.gui.detail.topic.DetailTopicHeaderWidget target;

  @UiThread
  public DetailTopicHeaderWidget_ViewBinding(
      com.velveria.oc.m01.view.gui.detail.topic.DetailTopicHeaderWidget target) {
    // The widget is itself the hierarchy holding its inflated children, so it serves as both
    // target and search root.
    this(target, target);
  }

  @UiThread
  public DetailTopicHeaderWidget_ViewBinding(
      com.velveria.oc.m01.view.gui.detail.topic.DetailTopicHeaderWidget target, View source) {
    this.target = target;

    target.mTopicHeaderImg = Utils.findRequiredViewAsType(source, R.id.topic_header_img, "field 'mTopicHeaderImg'", UniversalView.class);
    target.mTvTopicDes = Utils.findRequiredViewAsType(source, R.id.tv_topic_des, "field 'mTvTopicDes'", TextView.class);
    target.mTvPartake = Utils.findRequiredViewAsType(source, R.id.tv_partake, "field 'mTvPartake'", TextView.class);
    target.mTvWatch = Utils.findRequiredViewAsType(source, R.id.tv_watch, "field 'mTvWatch'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5008364, new Class[0], void.class).isSupported) {
      return;
    }
    com.velveria.oc.m01.view.gui.detail.topic.DetailTopicHeaderWidget target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the widget's references to its child views.
    target.mTopicHeaderImg = null;
    target.mTvTopicDes = null;
    target.mTvPartake = null;
    target.mTvWatch = null;
    target.mTvContent = null;
  }
}
