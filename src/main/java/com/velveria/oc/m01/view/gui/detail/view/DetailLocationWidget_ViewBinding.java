/*
 * Wires DetailLocationWidget's two annotated fields to views found by id, and clears them again on
 * unbind. The constructor looks up each view in source and fails if an id is absent or the view
 * has another type. unbind nulls both fields and may run only once.
 */
package com.velveria.oc.m01.view.gui.detail.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class DetailLocationWidget_ViewBinding implements Unbinder {
  private DetailLocationWidget target;

  @UiThread
  public DetailLocationWidget_ViewBinding(DetailLocationWidget target) {
    // The widget serves as its own view root, so the ids are searched inside its inflated layout.
    this(target, target);
  }

  @UiThread
  public DetailLocationWidget_ViewBinding(DetailLocationWidget target, View source) {
    this.target = target;

    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailLocationWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the null check and throws.
    this.target = null;

    target.tvLocation = null;
    target.llLocation = null;
  }
}
