/*
 * Binds a layout whose root is the LinearLayout exposed as loAlertButtons, so the binding holds
 * one view under two names. Inflation always goes through the three-argument inflate, which
 * attaches to the parent by hand before calling bind. Every static method defers to
 * PatchProxy.proxy first and returns the proxy's result when it is supported.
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

public final class LayoutAlertviewAlertHorizontalBinding implements ViewBinding {
  /**
   * Static hook read by each PatchProxy.proxy call below; a supported proxy result replaces the
   * method's own work.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout loAlertButtons;

  private LayoutAlertviewAlertHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loAlertButtons) {
    this.root = rootView;
    this.loAlertButtons = loAlertButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAlertviewAlertHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005561, new Class[]{LayoutInflater.class}, LayoutAlertviewAlertHorizontalBinding.class);
    if (proxyResult.isSupported) return (LayoutAlertviewAlertHorizontalBinding) proxyResult.result;
    // A null parent and false mean the view is returned detached, with no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertviewAlertHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument is passed to the proxy as byte 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : (byte) 0}, null, changeQuickRedirect, true, 5005562, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutAlertviewAlertHorizontalBinding.class);
    if (proxyResult.isSupported) return (LayoutAlertviewAlertHorizontalBinding) proxyResult.result;
    // attachToRoot stays false so the returned view is the layout root that bind casts; the
    // parent, when given, is used only for layout params at this step.
    View root = inflater.inflate(R.layout.layout_alertview_alert_horizontal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertviewAlertHorizontalBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005563, new Class[]{View.class}, LayoutAlertviewAlertHorizontalBinding.class);
    if (proxyResult.isSupported) return (LayoutAlertviewAlertHorizontalBinding) proxyResult.result;

    // Rejects null explicitly, because casting null below would succeed and leave both fields
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the buttons container, so the same reference is stored as both root and
    // loAlertButtons.
    LinearLayout loAlertButtons = (LinearLayout) rootView;
    return new LayoutAlertviewAlertHorizontalBinding((LinearLayout) rootView, loAlertButtons);
  }
}
