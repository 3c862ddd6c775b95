/*
 * Fills OperationSiteMapWidget's mSiteView from a root view when constructed and clears it on
 * unbind. The stored target is the only state, and it doubles as a once-only flag, so a second
 * unbind throws instead of quietly doing nothing.
 */
package com.velveria.oc.m01.view.widget.sitemap;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

/** ButterKnife's binding of OperationSiteMapWidget's anchor view, v_site of widget_operation (ButterKnife.bind(this) looks it up by name). */
public class OperationSiteMapWidget_ViewBinding implements Unbinder {
  private OperationSiteMapWidget target;

  @UiThread
  public OperationSiteMapWidget_ViewBinding(OperationSiteMapWidget target) {
    // The widget serves as its own root, so v_site is looked up among the widget's own children.
    this(target, target);
  }

  @UiThread
  public OperationSiteMapWidget_ViewBinding(OperationSiteMapWidget target, View source) {
    this.target = target;

    target.mSiteView = Utils.findRequiredView(source, R.id.v_site, "field 'mSiteView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationSiteMapWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSiteView = null;
  }
}
