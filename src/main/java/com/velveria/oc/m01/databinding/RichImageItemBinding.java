/*
 * Wraps the rich image item layout, whose root is a FrameLayout with no bound children. inflate
 * builds R.layout.item_rich_image, and bind only checks and casts the root, so a binding is just
 * the typed root. Each static method first returns the PatchProxy result when the proxy supports
 * the call.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Viewbinding封装对象, item_rich_image
 */
public final class RichImageItemBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  private RichImageItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RichImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachRoot) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005388, new Class[]{ LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, RichImageItemBinding.class);
    if (proxyResult.isSupported) {
      return (RichImageItemBinding) proxyResult.result;
    }
    // false keeps the layout root as the return value, while parent still supplies layout params.
    // Attaching, if requested, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rich_image, parent, false);
    if (attachRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005387, new Class[]{ LayoutInflater.class }, RichImageItemBinding.class);
    if (proxyResult.isSupported) {
      return (RichImageItemBinding) proxyResult.result;
    }
    // With no parent, the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichImageItemBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005389, new Class[]{ View.class }, RichImageItemBinding.class);
    if (proxyResult.isSupported) {
      return (RichImageItemBinding) proxyResult.result;
    }
    // No children are looked up, so the only failures are a null root, reported as a
    // NullPointerException with message rootView, and a root that is not a FrameLayout, which
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RichImageItemBinding((FrameLayout) rootView);
  }
}
