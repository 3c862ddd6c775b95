/*
 * Binds the service-order invoice layout, whose LinearLayout root also serves as the invoice
 * content layout and holds a title TextView and a type TextView. The one-argument inflate forwards
 * to the three-argument one, which inflates, attaches to parent when asked, and passes the root to
 * bind. bind finds the two text views and constructs the instance. Each static method first calls
 * PatchProxy.proxy and returns that result whenever isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * A view binding class for the layout file "{@code widget_service_order_invoice.xml}".
 */
public final class WidgetServiceOrderInvoiceBinding implements ViewBinding {
  /**
   * Passed unchanged to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind fills both from the root.
   */
  @NonNull
  public final LinearLayout invoiceContentLayout;

  @NonNull
  public final TextView invoiceTitleView;

  @NonNull
  public final TextView invoiceTypeView;

  private WidgetServiceOrderInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout invoiceContentLayout, @NonNull TextView invoiceTitleView,
      @NonNull TextView invoiceTypeView) {
    this.rootView = rootView;
    this.invoiceContentLayout = invoiceContentLayout;
    this.invoiceTitleView = invoiceTitleView;
    this.invoiceTypeView = invoiceTypeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetServiceOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5006056, new Class[]{LayoutInflater.class}, WidgetServiceOrderInvoiceBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetServiceOrderInvoiceBinding) proxyResult.result;
    }
    // Forwards with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetServiceOrderInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)}, null, changeQuickRedirect, true, 5006057, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, WidgetServiceOrderInvoiceBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetServiceOrderInvoiceBinding) proxyResult.result;
    }
    // false keeps the return value as the layout root, while a supplied parent still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.widget_service_order_invoice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetServiceOrderInvoiceBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5006058, new Class[]{View.class}, WidgetServiceOrderInvoiceBinding.class);
    if (proxyResult.isSupported) {
      return (WidgetServiceOrderInvoiceBinding) proxyResult.result;
    }
    // Any missing child view breaks out with its id to the error below.
    int id;
    missingId: {
      // The content layout is the root itself, so it needs no lookup and can never be the missing
      // id. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout invoiceContentLayout = (LinearLayout) rootView;

      id = R.id.invoiceTitleView;
      // Only two lookups can fail here. invoiceTitleView is tried first, so it is the one named
      // when both are absent.
      TextView invoiceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleView == null) {
        break missingId;
      }

      id = R.id.invoiceTypeView;
      TextView invoiceTypeView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTypeView == null) {
        break missingId;
      }

      return new WidgetServiceOrderInvoiceBinding((LinearLayout) rootView, invoiceContentLayout,
          invoiceTitleView, invoiceTypeView);
    }
    // id is assigned before every break, which is why its declaration without a value still
    // compiles here. getResourceName turns it into the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
