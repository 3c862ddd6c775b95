/*
 * Declares the data-binding type for the item_commodity_rights layout, exposing four child views
 * as final fields that a concrete subclass supplies through the constructor. The non-deprecated
 * inflate and bind methods first offer the call to PatchProxy. When PatchProxy does not take over,
 * they forward to the deprecated overloads with DataBindingUtil.getDefaultComponent(). Those
 * overloads hand the layout id to ViewDataBinding, which creates the binding that is cast to this
 * type.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class ItemCommodityRightsBinding extends ViewDataBinding {
  /**
   * Read only by the three non-deprecated static methods, which pass it to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final ConstraintLayout clRights;

  @NonNull
  public final ImageView ivRightsSelect;

  @NonNull
  public final TextView tvRightsDesc;

  @NonNull
  public final TextView tvRightsTitle;

  /**
   * The first three arguments go to ViewDataBinding; the four views are stored exactly as given,
   * with no null check here.
   */
  public ItemCommodityRightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRights, ImageView ivRightsSelect, TextView tvRightsDesc,
      TextView tvRightsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRights = clRights;
    this.ivRightsSelect = ivRightsSelect;
    this.tvRightsDesc = tvRightsDesc;
    this.tvRightsTitle = tvRightsTitle;
  }

  @NonNull
  public static ItemCommodityRightsBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004992, new Class[]{LayoutInflater.class}, ItemCommodityRightsBinding.class);
    if (proxyResult.isSupported) {
      return (ItemCommodityRightsBinding) proxyResult.result;
    }
    // Goes through the two-argument deprecated overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCommodityRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The boolean is packed into the argument array as byte 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot ? (byte) 1 : 0}, null, changeQuickRedirect, true, 5004991, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCommodityRightsBinding.class);
    if (proxyResult.isSupported) {
      return (ItemCommodityRightsBinding) proxyResult.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two deprecated inflate methods and the two-argument bind make no PatchProxy call, so a
   * direct call to them always runs the body below.
   */
  @Deprecated
  @NonNull
  public static ItemCommodityRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal picks the binding class for item_commodity_rights; the cast relies on that
    // class extending this one.
    return (ItemCommodityRightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_commodity_rights, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemCommodityRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCommodityRightsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_commodity_rights, null, false, bindingComponent);
  }

  /**
   * Binds a view tree already inflated from item_commodity_rights, using the default binding
   * component.
   */
  public static ItemCommodityRightsBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5004993, new Class[]{View.class}, ItemCommodityRightsBinding.class);
    if (proxyResult.isSupported) {
      return (ItemCommodityRightsBinding) proxyResult.result;
    }
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommodityRightsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets ViewDataBinding choose which binding class to build for this view.
    return (ItemCommodityRightsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_commodity_rights);
  }
}
