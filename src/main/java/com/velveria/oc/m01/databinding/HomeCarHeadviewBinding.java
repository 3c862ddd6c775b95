/*
 * Wraps the home_car_headview layout, whose FrameLayout root is the only view this binding holds,
 * because no child views are bound. Both inflate methods inflate the layout and pass its root to
 * bind, which checks only that the root is not null before wrapping it. Each static method first
 * asks PatchProxy for a replacement result and returns that result when one is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class HomeCarHeadviewBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Passed to PatchProxy.proxy by bind and both inflate methods; its value decides whether a
   * redirect answers in place of the code below.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  private HomeCarHeadviewBinding(@androidx.annotation.NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeCarHeadviewBinding bind(@androidx.annotation.NonNull View rootView) {
    // When the proxy reports support, its result is cast and returned without the null check below
    // running.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004909,
        new Class[]{View.class}, HomeCarHeadviewBinding.class);
    if (result.isSupported) {
      return (HomeCarHeadviewBinding) result.result;
    }
    // With no child views to look up, this explicit check is the only validation of the argument,
    // and it reports a null root by parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if a non-null root is not a FrameLayout.
    return new HomeCarHeadviewBinding((FrameLayout) rootView);
  }

  @androidx.annotation.NonNull
  public static HomeCarHeadviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004907,
        new Class[]{LayoutInflater.class}, HomeCarHeadviewBinding.class);
    if (result.isSupported) {
      return (HomeCarHeadviewBinding) result.result;
    }
    // Uses a null parent and no attachment, so the returned header root has no parent yet.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static HomeCarHeadviewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004908,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, HomeCarHeadviewBinding.class);
    if (result.isSupported) {
      return (HomeCarHeadviewBinding) result.result;
    }
    // The root is always inflated unattached and added afterwards only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.home_car_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
