/*
 * Exposes the RecyclerView and AmToolBar of the user_activity_miniappcontrol data-binding layout
 * as typed final fields, set through the constructor by a subclass. Inflation and binding go
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and results
 * are cast to this abstract type. The three overloads without an explicit component check
 * PatchProxy via changeQuickRedirect first, then add DataBindingUtil.getDefaultComponent(); the
 * deprecated component overloads call straight through.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class MiniAppControlBinding extends ViewDataBinding {
  /**
   * Shared by every static method here as the redirect hook given to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  public final RecyclerView funListView;

  @NonNull
  public final AmToolBar toolbar;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; the two views
   * are stored as given.
   */
  public MiniAppControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView funListView, AmToolBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.funListView = funListView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static MiniAppControlBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005956, new Class[] {LayoutInflater.class}, MiniAppControlBinding.class);
    if (proxyResult.isSupported) {
      return (MiniAppControlBinding) proxyResult.result;
    }
    // Reaches inflateInternal with a null root and attachToRoot false, so the returned binding's
    // view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MiniAppControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005955, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, MiniAppControlBinding.class);
    if (proxyResult.isSupported) {
      return (MiniAppControlBinding) proxyResult.result;
    }
    // Only the default component is added here; root and attachToRoot pass through to
    // inflateInternal unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MiniAppControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MiniAppControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_miniappcontrol, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MiniAppControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and false flag; unlike the public entry points this overload has no
    // PatchProxy check.
    return (MiniAppControlBinding) ViewDataBinding.inflateInternal(inflater, R.layout.user_activity_miniappcontrol, null, false, component);
  }

  public static MiniAppControlBinding bind(@NonNull View view) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ view }, null, changeQuickRedirect, true, 5005957, new Class[] {View.class}, MiniAppControlBinding.class);
    if (proxyResult.isSupported) {
      return (MiniAppControlBinding) proxyResult.result;
    }
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MiniAppControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (MiniAppControlBinding) ViewDataBinding.bind(component, view, R.layout.user_activity_miniappcontrol);
  }
}
