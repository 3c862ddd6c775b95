/*
 * Connects SendTopicSelectWidget's annotated view fields to views in its inflated layout, and
 * disconnects them again. The constructor looks up each id in the source view, requires that it
 * exists and has the stated type, and writes it straight into the widget's package-visible fields.
 * unbind nulls those fields and the target, so a second unbind throws.
 */
package com.velveria.oc.m01.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class SendTopicSelectWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  private SendTopicSelectWidget target;

  @UiThread
  public SendTopicSelectWidget_ViewBinding(SendTopicSelectWidget target) {
    // The widget itself is the view searched for the ids.
    this(target, target);
  }

  @UiThread
  public SendTopicSelectWidget_ViewBinding(SendTopicSelectWidget target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes this lookup fail, and the quoted field name
    // appears in the message.
    target.mTvAddTopic = Utils.findRequiredViewAsType(source, R.id.tv_add_topic, "field 'mTvAddTopic'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
    target.mRvTopic = Utils.findRequiredViewAsType(source, R.id.rv_topic, "field 'mRvTopic'", RecyclerView.class);
    target.mLlAddTopic = Utils.findRequiredViewAsType(source, R.id.ll_add_topic, "field 'mLlAddTopic'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011300, new Class[0], void.class).isSupported) {
      return;
    }
    SendTopicSelectWidget target = this.target;
    // target is nulled just below, so a repeated unbind stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    // Clearing these references lets the views be released while the widget object stays alive.
    target.mTvAddTopic = null;
    target.mRoot = null;
    target.mTvTopic = null;
    target.mRvTopic = null;
    target.mLlAddTopic = null;

  }
}
