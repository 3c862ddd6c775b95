/*
 * Data-binding base type for the user_common_fragment layout, exposing its contentLayout child.
 * The two non-deprecated inflate overloads and the one-argument bind first call PatchProxy.proxy
 * and return its result when it is supported. Otherwise they pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind directly. The class is abstract, so the objects returned are whatever
 * instances the data-binding library creates for this layout, cast to this type.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public abstract class UserCommonFragmentBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The component, root and local field count are handed to ViewDataBinding; contentLayout is set
   * once and never changes.
   */
  public UserCommonFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  @NonNull
  public static UserCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005964, new Class[]{LayoutInflater.class}, UserCommonFragmentBinding.class);
    if (patchProxyResultObj.isSupported) return (UserCommonFragmentBinding)patchProxyResultObj.result;
    // Moves to the two-argument deprecated overload, which inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{inflater, root, new Byte((byte) (attachToRoot ? 1 : 0))}, null, changeQuickRedirect, true, 5005963, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, UserCommonFragmentBinding.class);
    if (patchProxyResultObj.isSupported) return (UserCommonFragmentBinding)patchProxyResultObj.result;
    // Keeps the caller's parent and attach flag, and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Calls no proxy; the library inflates the layout, attaches it if asked, and returns a binding
    // that is cast to this type.
    return (UserCommonFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_common_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with a null parent and attach false, so the root is not added to any view.
    return (UserCommonFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.user_common_fragment, null, false, component);
  }

  public static UserCommonFragmentBinding bind(@NonNull View view) {
    PatchProxyResult patchProxyResultObj = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 5005965, new Class[]{View.class}, UserCommonFragmentBinding.class);
    if (patchProxyResultObj.isSupported) return (UserCommonFragmentBinding)patchProxyResultObj.result;
    // Binding an existing view goes through the same default component as inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserCommonFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id, so the view must have been inflated from user_common_fragment.
    return (UserCommonFragmentBinding)ViewDataBinding.bind(component, view, R.layout.user_common_fragment);
  }

     /**
      * Read by the three proxied methods; nothing here assigns it.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
 }
