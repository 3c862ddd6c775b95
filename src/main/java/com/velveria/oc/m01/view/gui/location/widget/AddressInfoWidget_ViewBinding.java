/*
 * Connects AddressInfoWidget's three @BindView fields to views in its inflated layout, and clears
 * them again. The constructor looks each id up under source, which the one-argument form sets to
 * the widget itself. Utils.findRequiredViewAsType fails when a view is missing or has the wrong
 * type. unbind can succeed once: it drops the target and nulls the fields, and a second call
 * throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class AddressInfoWidget_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;

  private AddressInfoWidget target;

  @UiThread
  public AddressInfoWidget_ViewBinding(AddressInfoWidget target) {
    this(target, target);
  }

  @UiThread
  public AddressInfoWidget_ViewBinding(AddressInfoWidget target, View source) {
    this.target = target;

    target.mAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_address_info, "field 'mAddressInfo'", TextView.class);
    target.mTvAddressDistance = Utils.findRequiredViewAsType(source, R.id.tv_address_distance, "field 'mTvAddressDistance'", TextView.class);
    target.mLayoutAddressDistance = Utils.findRequiredViewAsType(source, R.id.layout_address_distance, "field 'mLayoutAddressDistance'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // When the patch check reports isSupported, the method returns before any clearing, so the
    // target and the fields keep their views.
    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5009357, new Class[]{}, Void.TYPE).isSupported) {
      return;
    }
    AddressInfoWidget target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later unbind call hits the check above and
    // throws.
    this.target = null;

    target.mAddressInfo = null;
    target.mTvAddressDistance = null;
    target.mLayoutAddressDistance = null;
  }
}
