/*
 * Binds the guide screen layout, layout_buy_car_guide_fragment, to typed fields for its
 * LinearLayout container and RecyclerView list. The two public inflate calls and the one-argument
 * bind first offer the call to PatchProxy. If PatchProxy does not handle it, they fall back to the
 * overloads that take a binding component and pass DataBindingUtil's default component. Those
 * overloads hand the fixed layout id to ViewDataBinding, which builds the instance and returns it
 * cast to this abstract type.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class BuyCarGuideFragmentBinding
  extends ViewDataBinding
{
  /**
   * Shared by every PatchProxy.proxy call in this class; the deprecated overloads that take a
   * component never consult it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  public final LinearLayout guideContainer;
  @NonNull
  public final RecyclerView guideList;
  
  /**
   * Takes views the caller has already looked up: contentView becomes guideContainer and rvGuide
   * becomes guideList, while localFieldCount goes straight to ViewDataBinding.
   */
  public BuyCarGuideFragmentBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout contentView, RecyclerView rvGuide)
  {
    super(bindingComponent, root, localFieldCount);
    this.guideContainer = contentView;
    this.guideList = rvGuide;
  }
  
  @NonNull
  public static BuyCarGuideFragmentBinding inflate(@NonNull LayoutInflater inflater)
  {
    // An installed hot-fix patch may supply the result instead.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005586, new Class[] { LayoutInflater.class }, BuyCarGuideFragmentBinding.class);
    if (result.isSupported) {
      return (BuyCarGuideFragmentBinding)result.result;
    }
    // Routes through the two-argument overload, so the result is inflated with no parent and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static BuyCarGuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // The attach flag travels in the argument array as a Byte of 1 or 0, while the type array
    // lists it as a primitive boolean.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005585, new Class[] { LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, BuyCarGuideFragmentBinding.class);
    if (result.isSupported) {
      return (BuyCarGuideFragmentBinding)result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static BuyCarGuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    // Both component-taking inflate paths end in ViewDataBinding.inflateInternal; root and
    // attachToRoot are passed through unchanged along with the fixed layout id.
    return (BuyCarGuideFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_buy_car_guide_fragment, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static BuyCarGuideFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Behaves like the four-argument form called with a null root and attachToRoot false.
    return (BuyCarGuideFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_buy_car_guide_fragment, null, false, component);
  }
  
  public static BuyCarGuideFragmentBinding bind(@NonNull View view)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { view }, null, changeQuickRedirect, true, 5005587, new Class[] { View.class }, BuyCarGuideFragmentBinding.class);
    if (result.isSupported) {
      return (BuyCarGuideFragmentBinding)result.result;
    }
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static BuyCarGuideFragmentBinding bind(@NonNull View view, @Nullable Object component)
  {
    // Asks ViewDataBinding to build the binding for view as layout_buy_car_guide_fragment; the
    // cast assumes the view really came from that layout.
    return (BuyCarGuideFragmentBinding)ViewDataBinding.bind(component, view, R.layout.layout_buy_car_guide_fragment);
  }
}
