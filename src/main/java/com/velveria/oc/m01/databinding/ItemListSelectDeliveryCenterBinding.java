/*
 * Binds the item_list_select_delivery_center layout, with its LinearLayout root, to its lineView
 * and tvName children. The entry points are chained: inflate calls inflateWithParent, which
 * inflates, optionally attaches and then calls bind. bind either returns a complete binding or
 * throws, naming the missing id. Before doing its own work, each entry point checks
 * PatchProxy.proxy and returns that result instead when isSupported is set.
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
 * 提车点-选择列表item
 */
public final class ItemListSelectDeliveryCenterBinding implements ViewBinding {
  /**
   * This is the redirect argument for all three proxy calls. Nothing in this class writes to it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * bind fills this by casting the passed view to LinearLayout once both lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind constructs instances, so lineView and tvName are never null here.
   */
  private ItemListSelectDeliveryCenterBinding(@NonNull LinearLayout rootView,
      @NonNull View lineView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The same as inflateWithParent(inflater, null, false). The returned root has no parent and no
   * parent-derived layout params.
   */
  @NonNull
  public static ItemListSelectDeliveryCenterBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005154, new Class[]{LayoutInflater.class}, ItemListSelectDeliveryCenterBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListSelectDeliveryCenterBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, (ViewGroup)null, false);
  }

  @NonNull
  public static ItemListSelectDeliveryCenterBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is packed as a Byte, 1 or 0, so it can sit in the Object array passed to the
    // proxy.
    Object[] objArr = {inflater, parent,new Byte(attachToParent?(byte)1:(byte)0)};
    PatchProxyResult proxyResult = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 5005155, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemListSelectDeliveryCenterBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListSelectDeliveryCenterBinding) proxyResult.result;
    }
    // Inflation always passes false for attaching, so the parent only shapes the layout params.
    // The explicit addView below does the attaching and fails if parent is null.
    View root = inflater.inflate(R.layout.item_list_select_delivery_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * line_view is checked before tv_name. If both are missing, the error names line_view.
   */
  @NonNull
  public static ItemListSelectDeliveryCenterBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005156, new Class[]{View.class}, ItemListSelectDeliveryCenterBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListSelectDeliveryCenterBinding) proxyResult.result;
    }
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemListSelectDeliveryCenterBinding((LinearLayout) rootView, lineView, tvName);
    }
    // getResourceName turns the remaining id into its full package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
