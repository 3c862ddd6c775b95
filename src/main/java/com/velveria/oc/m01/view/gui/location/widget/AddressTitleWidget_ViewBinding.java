/*
 * Connects AddressTitleWidget's three @BindView fields to views found by id under source, which
 * the one-argument constructor sets to the widget itself. Utils.findRequiredViewAsType fails when
 * a view is missing or of the wrong type. unbind nulls the fields and the target, and a second
 * call throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AddressTitleWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private AddressTitleWidget target;

  @UiThread
  public AddressTitleWidget_ViewBinding(AddressTitleWidget target) {
    this(target, target);
  }

  @UiThread
  public AddressTitleWidget_ViewBinding(AddressTitleWidget target, View source) {
    this.target = target;

    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvAddressDescription = Utils.findRequiredViewAsType(source, R.id.tv_address_description, "field 'mTvAddressDescription'", TextView.class);
    target.mTvAddressTag = Utils.findRequiredViewAsType(source, R.id.tv_address_tag, "field 'mTvAddressTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the patch check reports isSupported, the method returns before any clearing, so the
    // widget's fields keep their views.
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009360, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    AddressTitleWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the null check above catches any repeat call.
    this.target = null;

    target.mTvLocation = null;
    target.mTvAddressDescription = null;
    target.mTvAddressTag = null;
  }
}
