/*
 * Binds item_list_in_progress_service_title, whose LinearLayout root holds an ImageView and a
 * TextView found by id. The inflate overloads create the root and pass it to bind. bind checks
 * both children and throws a NullPointerException naming the first missing id. Every static method
 * first asks PatchProxy whether to return its result instead.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ServiceTitleBinding implements ViewBinding {
  /**
   * Static hook passed to PatchProxy.proxy in both inflate overloads and in bind, each time with a
   * constant specific to that method.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final TextView tvServiceName;

  /**
   * Private, so this class builds instances only in bind, after both lookups have succeeded.
   */
  private ServiceTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivService,
      @NonNull TextView tvServiceName) {
    this.rootView = rootView;
    this.ivService = ivService;
    this.tvServiceName = tvServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005115, new Class[]{LayoutInflater.class}, ServiceTitleBinding.class);
    if (patchProxyResult.isSupported) {
      return (ServiceTitleBinding) patchProxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Class array lists boolean.class for the third parameter, while the value itself travels
    // as a Byte of 1 or 0.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005116, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ServiceTitleBinding.class);
    if (patchProxyResult.isSupported) {
      return (ServiceTitleBinding) patchProxyResult.result;
    }
    // Inflated without attaching. attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.item_list_in_progress_service_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTitleBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005117, new Class[]{View.class}, ServiceTitleBinding.class);
    if (patchProxyResult.isSupported) {
      return (ServiceTitleBinding) patchProxyResult.result;
    }
    int id;
    // id is updated before each lookup so the throw after the block can name the view that was not
    // found: iv_service is checked first, then tv_service_name.
    missingId: {
      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.tv_service_name;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when both children were
      // found.
      return new ServiceTitleBinding((LinearLayout) rootView, ivService, tvServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException carrying its resource name, not as an
    // inflation error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
