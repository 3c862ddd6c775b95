/*
 * Assigns FeedTopicWidget's four view fields by looking up ll_topic_circle, tv_topic, tv_circle
 * and root_view in the source view, and sets all four back to null on unbind. The widget's layout
 * must already be inflated, because a missing id or a view of the wrong type makes the constructor
 * throw. unbind runs once; a second call finds target null and throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class FeedTopicWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private FeedTopicWidget target;

  @UiThread
  public FeedTopicWidget_ViewBinding(FeedTopicWidget target) {
    this(target, target);
  }

  @UiThread
  public FeedTopicWidget_ViewBinding(FeedTopicWidget target, View source) {
    // target is stored before the lookups, so if a lookup throws, the fields assigned before it
    // stay set on the widget.
    this.target = target;

    // This is the circle row; setData toggles its visibility and replaces its click listener.
    target.mLlTopicCircle = Utils.findRequiredViewAsType(source, R.id.ll_topic_circle, "field 'mLlTopicCircle'", LinearLayout.class);
    // tv_topic is bound to mPvTopic, the topic tag that setData fills with "# " plus the topic
    // name.
    target.mPvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mPvTopic'", TextView.class);
    target.mTvCircle = Utils.findRequiredViewAsType(source, R.id.tv_circle, "field 'mTvCircle'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When PatchProxy reports the call as supported, unbind returns at once, and the four fields
    // and target keep their values.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007267, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    FeedTopicWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTopicCircle = null;
    target.mPvTopic = null;
    target.mTvCircle = null;
    target.mRootView = null;
  }
}
