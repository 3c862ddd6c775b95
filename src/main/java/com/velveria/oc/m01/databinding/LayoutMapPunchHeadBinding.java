/*
 * Binds the layout_map_punch_head layout, a FrameLayout root that holds two ImageViews, to typed
 * fields. The no-parent inflate calls the three-argument inflate, which inflates the layout
 * detached, attaches it to the parent only on request and passes the root to bind. bind finds both
 * images by id, or throws naming the first one absent. Each static method returns a PatchProxy
 * result instead of running its body when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class LayoutMapPunchHeadBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  // 头像
  @NonNull
  public final ImageView ivHeader;

  // 状态图标
  @NonNull
  public final ImageView ivStatus;

  /**
   * Reached only from bind, after both image lookups succeed.
   */
  private LayoutMapPunchHeadBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivHeader,
      @NonNull ImageView ivStatus) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivStatus = ivStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapPunchHeadBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005674, new Class[]{LayoutInflater.class}, LayoutMapPunchHeadBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMapPunchHeadBinding) proxyResult.result;
    }
    // Gives no parent and does not attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapPunchHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005675, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMapPunchHeadBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMapPunchHeadBinding) proxyResult.result;
    }
    // A given parent lends layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_map_punch_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapPunchHeadBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005676, new Class[]{View.class}, LayoutMapPunchHeadBinding.class);
    if (proxyResult.isSupported) {
      return (LayoutMapPunchHeadBinding) proxyResult.result;
    }
    // A missing view breaks out with its id kept for the error message.
    int id;
    // iv_header is checked before iv_status, so when both are absent the error names iv_header.
    missingId: {
      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The FrameLayout cast happens last, after both lookups, so a missing image is reported
      // before any wrong root type.
      return new LayoutMapPunchHeadBinding((FrameLayout) rootView, ivHeader, ivStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
