/*
 * Wraps the VR card item layout, whose root is an RCRelativeLayout with no bound children. inflate
 * builds R.layout.item_vr_card and hands the root to bind, which only checks and casts it. Each
 * static method first returns the PatchProxy result when that result is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Viewbinding封装对象, item_vr_card
 */
public final class VrCardItemBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RCRelativeLayout rootView;

  private VrCardItemBinding(@NonNull RCRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VrCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachRoot) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005544, new Class[]{ LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, VrCardItemBinding.class);
    if (proxyResult.isSupported) {
      return (VrCardItemBinding) proxyResult.result;
    }
    // false keeps the layout root as the return value, while a given parent still supplies layout
    // params. When attachRoot is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_vr_card, parent, false);
    if (attachRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VrCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005543, new Class[]{ LayoutInflater.class }, VrCardItemBinding.class);
    if (proxyResult.isSupported) {
      return (VrCardItemBinding) proxyResult.result;
    }
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VrCardItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005545, new Class[]{ View.class }, VrCardItemBinding.class);
    if (proxyResult.isSupported) {
      return (VrCardItemBinding) proxyResult.result;
    }
    // The only checks are this null test, which throws with message rootView, and the cast below,
    // which throws ClassCastException when the root is not an RCRelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VrCardItemBinding((RCRelativeLayout) rootView);
  }
}
