/*
 * Binds a vehicle charge-record list item whose layout exposes no child views, only its
 * LinearLayout root. The inflate overloads inflate that layout, optionally attach it to a parent,
 * and pass it to bind. Each static method defers to PatchProxy.proxy when its result reports
 * isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListVehicleChargeRecordBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Stores only the root, because the binding tracks no child views.
   */
  private ItemListVehicleChargeRecordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }
  
  @NonNull
  public static ItemListVehicleChargeRecordBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005180, new Class[] { View.class }, ItemListVehicleChargeRecordBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemListVehicleChargeRecordBinding)patchProxyResult.result; 
    // With no children to look up, bind's only check is that rootView is non-null; a
    // non-LinearLayout root still fails at the cast.
    if (rootView != null)
      return new ItemListVehicleChargeRecordBinding((LinearLayout)rootView); 
    // The message is just the parameter name, unlike bindings that report a missing view id.
    throw new NullPointerException("rootView");
  }
  
  @NonNull
  public static ItemListVehicleChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005178, new Class[] { LayoutInflater.class }, ItemListVehicleChargeRecordBinding.class);
    return patchProxyResult.isSupported ? (ItemListVehicleChargeRecordBinding)patchProxyResult.result : inflate(inflater, null, false);
  }
  
  @NonNull
  public static ItemListVehicleChargeRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0) }, null, changeQuickRedirect, true, 5005179, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ItemListVehicleChargeRecordBinding.class);
    if (patchProxyResult.isSupported)
      return (ItemListVehicleChargeRecordBinding)patchProxyResult.result; 
    // attachToRoot is false so bind receives the item root; a null parent is allowed here only
    // while attachToParent is false.
    View view = inflater.inflate(R.layout.item_list_vehicle_charge_record, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}
