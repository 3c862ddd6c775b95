/*
 * Binds the item_adapter_order_info layout, whose root is a RelativeLayout, to four required
 * children and to the root itself under a second name. The short inflate forwards to the full one,
 * which inflates detached, optionally attaches, and calls bind; bind finds the children and calls
 * the private constructor. Each static method returns PatchProxy's result instead when it is
 * marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemAdapterOrderInfoBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlS1;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvS1V;

  /**
   * Filled from the view with ID tv_serive1.
   */
  @NonNull
  public final TextView tvService1;

  /**
   * Typed as plain View, so a view of any class with ID v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ItemAdapterOrderInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlS1, @NonNull TextView tvCopy, @NonNull TextView tvS1V,
      @NonNull TextView tvSerive1, @NonNull View vLine) {
    this.rootView = rootView;
    this.rlS1 = rlS1;
    this.tvCopy = tvCopy;
    this.tvS1V = tvS1V;
    this.tvService1 = tvSerive1;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004913, new Class[]{LayoutInflater.class}, ItemAdapterOrderInfoBinding.class);
    if (proxy1.isSupported) {
        return (ItemAdapterOrderInfoBinding) proxy1.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004914, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemAdapterOrderInfoBinding.class);
        if (proxy1.isSupported) {
            return (ItemAdapterOrderInfoBinding) proxy1.result;
        }
    // With attachToRoot false the call returns the layout root, not parent; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_adapter_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterOrderInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy1 = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004915, new Class[]{View.class}, ItemAdapterOrderInfoBinding.class);
    if (proxy1.isSupported) {
        return (ItemAdapterOrderInfoBinding) proxy1.result;
    }
    // Required child views are looked up in order; the first missing one ends in the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException here; rlS1 takes the root directly because findChildViewById searches
      // only beneath rootView.
      RelativeLayout rlS1 = (RelativeLayout) rootView;

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_s1_v;
      TextView tvS1V = ViewBindings.findChildViewById(rootView, id);
      if (tvS1V == null) {
        break missingId;
      }

      id = R.id.tv_serive1;
      TextView tvSerive1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerive1 == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The fifth argument, found by tv_serive1, lands in the tvService1 field.
      return new ItemAdapterOrderInfoBinding((RelativeLayout) rootView, rlS1, tvCopy, tvS1V,
          tvSerive1, vLine);
    }
    // If tv_copy is missing the message ends with tv_copy's full resource name, since it is the
    // first ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
