/*
 * Wraps the single LinearLayout root of R.layout.activity_wxentry_layout, a layout that exposes no
 * child views. Each static factory first tries PatchProxy.proxy with the shared
 * changeQuickRedirect and returns its result when it is marked supported. Otherwise inflate builds
 * the view and bind wraps it.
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

public final class ActivityWxentryLayoutBinding implements ViewBinding {
  /**
   * Static hook shared by the three factories below; this class never assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  private ActivityWxentryLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxentryLayoutBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004578, new Class[]{View.class}, ActivityWxentryLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityWxentryLayoutBinding) proxyResult.result;
    }
    // This is the only check bind performs, since there are no children to look up. It runs after
    // the proxy call, so a null root has already been handed to PatchProxy.proxy.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any View other than a LinearLayout.
    return new ActivityWxentryLayoutBinding((LinearLayout) rootView);
  }

  @NonNull
  public static ActivityWxentryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004576, new Class[]{LayoutInflater.class}, ActivityWxentryLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityWxentryLayoutBinding) proxyResult.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxentryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the type array lists
    // Boolean.TYPE.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004577, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityWxentryLayoutBinding.class);
    if (proxyResult.isSupported) {
      return (ActivityWxentryLayoutBinding) proxyResult.result;
    }
    // Inflated unattached so the returned View is the layout's own root; the parent, if any, only
    // supplies layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.activity_wxentry_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
