/*
 * Binds activity_single_layout, whose RelativeLayout root holds a loading view and a nested
 * RelativeLayout with the ID rl_root. Both inflate overloads end in bind, which finds those two
 * children in order and throws on the first one missing. Each static method first returns the
 * PatchProxy.proxy result instead when its isSupported flag is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.loading.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SingleLayoutBinding implements ViewBinding {
  /**
   * Given to PatchProxy.proxy by all three static methods; this class does not assign it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Bound from rl_root, which bind finds below the root, so it is a different view from getRoot().
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only bind creates instances, after both lookups return non-null views.
   */
  private SingleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlRoot) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rootLayout = rlRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // If the proxy's result is supported, it is returned cast to this binding.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater}, null, changeQuickRedirect, true, 5004483, new Class[] {LayoutInflater.class}, SingleLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (SingleLayoutBinding) proxyResult.result;
    }
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag goes into the argument array as Byte 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004484, new Class[] {LayoutInflater.class, ViewGroup.class, boolean.class}, SingleLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (SingleLayoutBinding) proxyResult.result;
    }
    // attachToRoot false keeps the returned view the layout root; the parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_single_layout, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView}, null, changeQuickRedirect, true, 5004485, new Class[] {View.class}, SingleLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (SingleLayoutBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      // This LoadingView comes from com.prilania.android.view.loading, a different class from the
      // one QuestionListBinding uses.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The search starts at the root's children, so rl_root must sit on a descendant; the ID
      // placed on the root itself would not be found and bind would throw.
      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout, or the cast throws ClassCastException.
      return new SingleLayoutBinding((RelativeLayout) rootView, loadingView, rlRoot);
    }
    // Reports loadingView or rl_root, whichever check exited the block, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
