/*
 * Wraps the item_watch_pop layout, a LinearLayout root holding two ImageViews, a RelativeLayout
 * and two TextViews, and exposes each one as a final field. inflate hands off to
 * inflateWithParent, which inflates the layout and passes the root to bind. bind checks the five
 * children in order and builds the instance only when all of them are present. Each static method
 * first offers its call to PatchProxy and returns the patched result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWatchPopBinding implements ViewBinding {
  // Patch hook consulted by PatchProxy before each static method runs.
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlItemOrder;

  @NonNull
  public final TextView tvCarInfo;

  @NonNull
  public final TextView tvCarName;

  private ItemWatchPopBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCar,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlItemOrder,
      @NonNull TextView tvCarInfo, @NonNull TextView tvCarName) {
    this.rootView = rootView;
    this.ivCar = ivCar;
    this.ivSelect = ivSelect;
    this.rlItemOrder = rlItemOrder;
    this.tvCarInfo = tvCarInfo;
    this.tvCarName = tvCarName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchPopBinding inflate(@NonNull LayoutInflater inflater) {
    // If PatchProxy reports this call as supported, its result is returned as is and
    // inflateWithParent is never reached.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005546,new Class[]{LayoutInflater.class},ItemWatchPopBinding.class);
    if(proxyResult.isSupported){
        return (ItemWatchPopBinding) proxyResult.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemWatchPopBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels to PatchProxy as a Byte, 1 or 0, beside its declared type
    // boolean.class.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005547,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemWatchPopBinding.class);
    if(proxyResult.isSupported){
        return (ItemWatchPopBinding) proxyResult.result;
    }
    // The root is inflated detached; any parent only supplies its layout params.
    View root = inflater.inflate(R.layout.item_watch_pop, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and it requires a non-null parent.
      parent.addView(root);
    }
    // Both inflate paths end in bind, so the same missing-view check applies to freshly inflated
    // and existing views.
    return bind(root);
  }

  @NonNull
  public static ItemWatchPopBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005548,new Class[]{View.class},ItemWatchPopBinding.class);
    if(proxyResult.isSupported){
        return (ItemWatchPopBinding) proxyResult.result;
    }
    // id keeps whichever resource was looked up last, so the code after the labeled block can
    // report it.
    int id;
    missingId: {
      id = R.id.iv_car;
      // A null from the search means the id is absent under rootView and ends the block at once.
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.rl_item_order;
      RelativeLayout rlItemOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlItemOrder == null) {
        break missingId;
      }

      id = R.id.tv_car_info;
      TextView tvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCarInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass; a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemWatchPopBinding((LinearLayout) rootView, ivCar, ivSelect, rlItemOrder,
          tvCarInfo, tvCarName);
    }
    // For example, if tv_car_info is missing, iv_car, iv_select and rl_item_order are found, the
    // break happens with id equal to R.id.tv_car_info, and that name goes into the exception;
    // tv_car_name is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
