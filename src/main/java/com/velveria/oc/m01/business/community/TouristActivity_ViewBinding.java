/*
 * Binds TouristActivity's views: the constructor finds the required TextView and stores it in
 * mTvApp, and unbind clears it. Unbind can run only once per binding.
 */
package com.velveria.oc.m01.business.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class TouristActivity_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  private TouristActivity target;

  @UiThread
  public TouristActivity_ViewBinding(TouristActivity target) {
    // The window's decor view is the root searched for the view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouristActivity_ViewBinding(TouristActivity target, View source) {
    this.target = target;

    target.mTvApp = Utils.findRequiredViewAsType(source, R.id.tv_change_app, "field 'mTvApp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.proxy(new Object[]{}, TouristActivity_ViewBinding.this, changeQuickRedirect, false, 5000675, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    TouristActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTvApp = null;
  }
}
