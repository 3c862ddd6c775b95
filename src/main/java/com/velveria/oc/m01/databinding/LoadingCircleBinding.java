/*
 * Gives typed access to the layout behind R.layout.aloading_view: a RelativeLayout root with two
 * image views, iv_loading and iv_loading_circle. inflate builds the tree and passes the root to
 * bind, which finds both images and creates the instance. It stops with a NullPointerException
 * naming the first image it cannot find. Every static method first returns PatchProxy.proxy's
 * result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingCircleBinding implements ViewBinding {
  /**
   * Only read in this class, as an argument to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLoadingCircle;

  /**
   * Private, so bind is the only way to obtain an instance, and both images are non-null by then.
   */
  private LoadingCircleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ImageView ivLoadingCircle) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivLoadingCircle = ivLoadingCircle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the root exactly as bind cast it, not a copy or a lookup.
    return rootView;
  }

  @NonNull
  public static LoadingCircleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004594, new Class[]{LayoutInflater.class}, LoadingCircleBinding.class);
    if (proxyResult.isSupported) {
      return (LoadingCircleBinding) proxyResult.result;
    }

    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004595, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LoadingCircleBinding.class);
    if (proxyResult.isSupported) {
      return (LoadingCircleBinding) proxyResult.result;
    }

    // The inflated resource is aloading_view, not one named after this class. Inflating with
    // attachToRoot false and then calling addView only for a true attachToParent keeps attaching
    // optional; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.aloading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCircleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004596, new Class[]{View.class}, LoadingCircleBinding.class);
    if (proxyResult.isSupported) {
      return (LoadingCircleBinding) proxyResult.result;
    }

    // Stops at the first missing view; id then holds its id.
    int id;
    missingId: {
      // iv_loading is checked before iv_loading_circle, so when both are absent the message names
      // iv_loading.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_loading_circle;
      ImageView ivLoadingCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingCircle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException once both
      // lookups have passed.
      return new LoadingCircleBinding((RelativeLayout) rootView, ivLoading, ivLoadingCircle);
    }
    // This turns the failed id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
