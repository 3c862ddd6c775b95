/*
 * Binds the pop_cashier_desk layout, a LinearLayout root holding an inner LinearLayout named
 * container and a TextView, into one object with typed fields. inflate produces the root and
 * passes it to bind, which resolves the two children in order and throws naming the first missing
 * one. Each static method consults PatchProxy through changeQuickRedirect first and returns its
 * result whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CashierDeskBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvCashierTip;

  /**
   * Only reached from bind once both children were found, so neither field is ever null.
   */
  private CashierDeskBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView tvCashierTip) {
    this.rootView = rootView;
    this.container = container;
    this.tvCashierTip = tvCashierTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashierDeskBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005879, new Class[] {View.class}, CashierDeskBinding.class);
    if (proxyResult.isSupported) {
      return (CashierDeskBinding) proxyResult.result;
    }
    // Id of the view currently looked up; reported if that view is missing
    int id = R.id.container;
    // container is looked up before tv_cashier_tip; if both are absent, id still equals
    // R.id.container when the checks end, so the message names only the first missing view.
    LinearLayout container = ViewBindings.findChildViewById(rootView, id);
    if (container != null) {
      id = R.id.tv_cashier_tip;
      TextView tvCashierTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCashierTip != null) {
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new CashierDeskBinding((LinearLayout) rootView, container, tvCashierTip);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005877, new Class[] {LayoutInflater.class}, CashierDeskBinding.class);
    if (proxyResult.isSupported) {
      return (CashierDeskBinding) proxyResult.result;
    }
    // A null parent means the view gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005878, new Class[] {LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, CashierDeskBinding.class);
    if (proxyResult.isSupported) {
      return (CashierDeskBinding) proxyResult.result;
    }
    // Attaches via addView rather than inflate's own flag so root stays the inflated view bind
    // expects; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.pop_cashier_desk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
