/*
 * Wraps R.layout.activity_select_vehicle: a RelativeLayout root, a toolbar, a RecyclerView and
 * three TextViews, each in a final field. Callers get an instance from either inflate overload or
 * from bind on an existing view; both inflate routes end in bind, which resolves the five children
 * in a fixed order and throws on the first that is absent. Before doing any work, each static
 * method offers its arguments to PatchProxy.proxy and returns the proxy's result instead when
 * isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 选择车辆
 */
public final class ActivitySelectVehicleBinding implements ViewBinding {
  /**
   * Shared by the three static methods as the redirect handed to PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AmToolBar amToolBar;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final TextView tvScanOperation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleInfo;

  private ActivitySelectVehicleBinding(@NonNull RelativeLayout rootView,
      @NonNull AmToolBar amToolBar, @NonNull RecyclerView rvOrderList,
      @NonNull TextView tvScanOperation, @NonNull TextView tvTitle, @NonNull TextView tvTitleInfo) {
    this.rootView = rootView;
    this.amToolBar = amToolBar;
    this.rvOrderList = rvOrderList;
    this.tvScanOperation = tvScanOperation;
    this.tvTitle = tvTitle;
    this.tvTitleInfo = tvTitleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004441, new Class[]{LayoutInflater.class}, ActivitySelectVehicleBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySelectVehicleBinding) proxyResult.result;
    }
    // Equivalent to inflating with no parent and no attach, so the root gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004442, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySelectVehicleBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySelectVehicleBinding) proxyResult.result;
    }
    // Inflating with attach false keeps parent only as the source of LayoutParams; attaching
    // separately means bind always receives the new root rather than parent, which an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_select_vehicle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVehicleBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004443, new Class[]{View.class}, ActivitySelectVehicleBinding.class);
    if (proxyResult.isSupported) {
      return (ActivitySelectVehicleBinding) proxyResult.result;
    }
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order, so when several views are missing the message names
    // only the first, e.g. am_tool_bar before rv_order_list.
    missingId: {
      id = R.id.am_tool_bar;
      // This AmToolBar comes from com.prilania.android.view, not the widget of the same name in
      // com.velveria.oc.m01.view.widget. A view of another type at am_tool_bar throws
      // ClassCastException on assignment.
      AmToolBar amToolBar = ViewBindings.findChildViewById(rootView, id);
      if (amToolBar == null) {
        break missingId;
      }

      id = R.id.rv_order_list;
      RecyclerView rvOrderList = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.tv_scan_operation;
      TextView tvScanOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvScanOperation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_info;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      // Casting rootView assumes the layout's top view is a RelativeLayout; a view of another type
      // throws ClassCastException.
      return new ActivitySelectVehicleBinding((RelativeLayout) rootView, amToolBar, rvOrderList,
          tvScanOperation, tvTitle, tvTitleInfo);
    }
    // Reached only through a break, so id holds the resource that findChildViewById could not
    // find; its resource name makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
