/*
 * Binds the vehicle pay-success layout and exposes its root LinearLayout together with a
 * LoadingView, the toolbar and three TextViews. The one-argument inflate delegates to the
 * three-argument form, which inflates the layout, optionally attaches it and then calls bind. bind
 * resolves five ids in order and throws, naming the first one not found. Each static method starts
 * by asking PatchProxy.proxy, through changeQuickRedirect, whether to return the proxy's result
 * instead.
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
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Use this class to access {@link View}s within the layout file
 * R.layout.activity_vehicle_pay_success.
 */
public final class VehiclePaySuccessBinding implements ViewBinding {
  /**
   * Static and shared by the three factory methods, each of which passes it to PatchProxy.proxy
   * with its own method number.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AmToolBar toolbar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderDetail;

  /**
   * Private, so every instance comes from bind with all five child views already confirmed
   * non-null.
   */
  private VehiclePaySuccessBinding(@NonNull LinearLayout rootView, @NonNull LoadingView loadingView,
      @NonNull AmToolBar toolbar, @NonNull TextView tvLabel, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderDetail) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
    this.tvMoney = tvMoney;
    this.tvOrderDetail = tvOrderDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004546, new Class[]{LayoutInflater.class}, VehiclePaySuccessBinding.class);
    if (proxyResult.isSupported) {
      return (VehiclePaySuccessBinding) proxyResult.result;
    }
    // Equivalent to inflate(inflater, null, false): the view is left unattached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004547, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, VehiclePaySuccessBinding.class);
    if (proxyResult.isSupported) {
      return (VehiclePaySuccessBinding) proxyResult.result;
    }
    // Inflating with attachToRoot false and adding the view afterwards keeps the returned root the
    // inflated view itself, not the parent. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_vehicle_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclePaySuccessBinding bind(@NonNull View rootView) {

    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004548, new Class[]{View.class}, VehiclePaySuccessBinding.class);
    if (proxyResult.isSupported) {
      return (VehiclePaySuccessBinding) proxyResult.result;
    }
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Order of lookups: loading_view, toolbar, tv_label, tv_money, tv_order_detail; the first null
    // stops the search.
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Looked up by R.id.toolbar, whereas the security binding finds its AmToolBar under
      // R.id.mAmToolBar.
      id = R.id.toolbar;
      AmToolBar toolbar = (AmToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_detail;
      TextView tvOrderDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetail == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; casting the root throws ClassCastException if
      // it is not a LinearLayout.
      return new VehiclePaySuccessBinding((LinearLayout) rootView, loadingView, toolbar, tvLabel,
          tvMoney, tvOrderDetail);
    }
    // For example, if loading_view and toolbar were found but tv_label was not, id is
    // R.id.tv_label here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
