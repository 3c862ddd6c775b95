/*
 * Wraps layout_send_car_map_icon, whose binding exposes only its FrameLayout root, so no child
 * views are looked up. The inflate overloads build the view and pass it to bind, which checks for
 * null and casts. Each static factory first lets PatchProxy supply the result and returns it when
 * supported.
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

public final class SendCarMapIconBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The only view held; there are no child fields.
   */
  @NonNull
  private final FrameLayout root;

  private SendCarMapIconBinding(@NonNull FrameLayout rootView) {
    this.root = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SendCarMapIconBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005781, new Class[]{LayoutInflater.class}, SendCarMapIconBinding.class);
    if (proxyResult.isSupported) {
      return (SendCarMapIconBinding) proxyResult.result;
    }
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendCarMapIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005782, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SendCarMapIconBinding.class);
    if (proxyResult.isSupported) {
      return (SendCarMapIconBinding) proxyResult.result;
    }
    // Inflates unattached so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.layout_send_car_map_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendCarMapIconBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005783, new Class[]{View.class}, SendCarMapIconBinding.class);
    if (proxyResult.isSupported) {
      return (SendCarMapIconBinding) proxyResult.result;
    }
    // With no child IDs to report, a null root gets a NullPointerException whose message is just
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new SendCarMapIconBinding((FrameLayout) rootView);
  }
}
