/*
 * Binds the select-shipping-address layout. inflate produces the view tree, and bind collects a
 * loading view, a list, a tip view, a toolbar and an add-address text into the final fields of a
 * new instance. mainView is not looked up by id: it is the root itself, so getRoot and mainView
 * return the same LinearLayout. Like the other static entries, each one consults PatchProxy.proxy
 * first and returns its result when isSupported is set. bind throws a NullPointerException naming
 * the first of the five ids that is missing.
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
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySelectShippingAddressBinding implements ViewBinding {
  /**
   * Static and unassigned here; it is only read, as an argument to the PatchProxy.proxy calls.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  /**
   * This holds the same object as rootView, because bind fills it from the root cast rather than
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final XRecyclerView rvNotification;

  @NonNull
  public final TipView tipview;

  @NonNull
  public final AmToolBar title;

  @NonNull
  public final TextView tvAddAddress;

  private ActivitySelectShippingAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull LinearLayout mainView,
      @NonNull XRecyclerView rvNotification, @NonNull TipView tipview, @NonNull AmToolBar title,
      @NonNull TextView tvAddAddress) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.mainView = mainView;
    this.rvNotification = rvNotification;
    this.tipview = tipview;
    this.title = title;
    this.tvAddAddress = tvAddAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004438, new Class[]{LayoutInflater.class}, ActivitySelectShippingAddressBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySelectShippingAddressBinding) proxyResult.result;
    }

    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004439, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySelectShippingAddressBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySelectShippingAddressBinding) proxyResult.result;
    }

    // attachToRoot stays false so that attaching follows attachToParent alone; when attachToParent
    // is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_select_shipping_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectShippingAddressBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004440, new Class[]{View.class}, ActivitySelectShippingAddressBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySelectShippingAddressBinding) proxyResult.result;
    }

    // Stops at the first missing view; id then holds its id.
    int id;
    missingId: {
      // Lookups run in the order loadingView, rv_notification, tipview, title, tv_add_address, and
      // the first one missing decides the error message.
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This is taken from the root, not searched for, so no missing-id check applies. The cast
      // throws ClassCastException when the root is not a LinearLayout, and it does so before the
      // remaining lookups run.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.rv_notification;
      // The generic lookup casts to the declared type on assignment. A view of another class under
      // this id therefore throws ClassCastException instead of taking the missing-id path.
      XRecyclerView rvNotification = ViewBindings.findChildViewById(rootView, id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tipview;
      TipView tipview = ViewBindings.findChildViewById(rootView, id);
      if (tipview == null) {
        break missingId;
      }

      id = R.id.title;
      AmToolBar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      return new ActivitySelectShippingAddressBinding((LinearLayout) rootView, loadingView,
          mainView, rvNotification, tipview, title, tvAddAddress);
    }
    // The id still holds the value of the lookup that failed. If only the toolbar is absent, for
    // example, the message ends with the resource name for id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
