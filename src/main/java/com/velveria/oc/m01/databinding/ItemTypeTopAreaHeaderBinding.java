/*
 * Exposes a layout whose root LinearLayout is also its only named view, so callers get typed
 * access without calling findViewById. inflate passes a null parent to inflateWithParent, which
 * inflates R.layout.item_type_top_area_header and hands the new view to bind. bind casts that view
 * and builds the instance. Each static entry point first calls PatchProxy.proxy with the shared
 * changeQuickRedirect field. When the result reports isSupported, the method returns that result
 * and none of its own body runs.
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

public final class ItemTypeTopAreaHeaderBinding implements ViewBinding {
  /**
   * Passed as the redirect argument in every PatchProxy.proxy call below; nothing in this class
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llOncePicRoot;

  private ItemTypeTopAreaHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llOncePicRoot) {
    this.rootView = rootView;
    this.llOncePicRoot = llOncePicRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTypeTopAreaHeaderBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005488, new Class[]{View.class}, ItemTypeTopAreaHeaderBinding.class);
    if (proxyResult.isSupported ) {
      return (ItemTypeTopAreaHeaderBinding) proxyResult.result;
    }
    // Reached only when the proxy declines, so a null root fails with the message "rootView"
    // rather than later in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llOncePicRoot is the root itself, so it and getRoot() return the same object; a root that is
    // not a LinearLayout throws ClassCastException here.
    LinearLayout llOncePicRoot = (LinearLayout) rootView;

    return new ItemTypeTopAreaHeaderBinding((LinearLayout) rootView, llOncePicRoot);
  }

  @NonNull
  public static ItemTypeTopAreaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005486, new Class[]{LayoutInflater.class}, ItemTypeTopAreaHeaderBinding.class);
    if (proxyResult.isSupported ) {
      return (ItemTypeTopAreaHeaderBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemTypeTopAreaHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005487, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class}, ItemTypeTopAreaHeaderBinding.class);
    if (proxyResult.isSupported ) {
      return (ItemTypeTopAreaHeaderBinding) proxyResult.result;
    }
    // attachToRoot is always false, so the inflater uses parent only for layout parameters and
    // attaching is done below; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_type_top_area_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
