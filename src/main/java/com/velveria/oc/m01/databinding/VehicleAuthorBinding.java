/*
 * Gives typed access to the LinearLayout root of the layout_vehicle_author layout and eleven views
 * inside it, among them an IconFontImageView and an AutoCompleteTextView. inflate builds the
 * layout and hands it to bind, which looks up the eleven views by ID in a fixed order and either
 * builds a binding or throws naming the first absent ID. Each static method first tries
 * PatchProxy.proxy and returns its result when isSupported is set.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VehicleAuthorBinding implements ViewBinding {
  /**
   * Handed to every PatchProxy.proxy call; never assigned in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView ivOrderCar;

  /**
   * Typed as IconFontImageView, so the view with ID iv_select must be of that type for bind to
   * succeed.
   */
  @NonNull
  public final IconFontImageView ivSelect;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final ConstraintLayout llTop;

  /**
   * Filled from the view with ID mConstraintLayout; the field name drops the leading m.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvBottomActivation;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrdersStatus;

  /**
   * An AutoCompleteTextView despite the tv prefix; bind casts the tv_vehicle_status view to this
   * type.
   */
  @NonNull
  public final AutoCompleteTextView tvVehicleStatus;

  private VehicleAuthorBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flImg, @NonNull ImageView ivOrderCar,
      @NonNull IconFontImageView ivSelect, @NonNull LinearLayout layoutPrice,
      @NonNull ConstraintLayout llTop, @NonNull ConstraintLayout mConstraintLayout,
      @NonNull TextView tvBottomActivation, @NonNull TextView tvOrderName,
      @NonNull TextView tvOrdersStatus, @NonNull AutoCompleteTextView tvVehicleStatus) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flImg = flImg;
    this.ivOrderCar = ivOrderCar;
    this.ivSelect = ivSelect;
    this.layoutPrice = layoutPrice;
    this.llTop = llTop;
    this.constraintLayout = mConstraintLayout;
    this.tvBottomActivation = tvBottomActivation;
    this.tvOrderName = tvOrderName;
    this.tvOrdersStatus = tvOrdersStatus;
    this.tvVehicleStatus = tvVehicleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005826,new Class[]{LayoutInflater.class},VehicleAuthorBinding.class);
    // No parent and no attaching when the proxy gives no result.
    return proxy.isSupported ? (VehicleAuthorBinding) proxy.result :inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The Byte carries attachToParent as 1 or 0 inside the Object[] argument list.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005827,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},VehicleAuthorBinding.class);
    if(proxy.isSupported) {return (VehicleAuthorBinding) proxy.result;}
    // Inflating against parent but not into it gives the root the layout params of parent;
    // attachToParent true then adds it, which needs parent non-null.
    View root = inflater.inflate(R.layout.layout_vehicle_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleAuthorBinding bind(@NonNull View rootView) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005828,new Class[]{View.class},VehicleAuthorBinding.class);
    if(proxy.isSupported) {return (VehicleAuthorBinding) proxy.result;}
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The eleven lookups run in field order and stop at the first miss. If iv_order_car is
    // missing, for example, fl_bottom and fl_img have been found, id holds the ID of iv_order_car,
    // and the eight later lookups never run.
    missingId: {
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.iv_order_car;
      ImageView ivOrderCar = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderCar == null) {
        break missingId;
      }

      id = R.id.iv_select;
      // Each typed local comes from the generic findChildViewById, so a view of another class
      // under this ID fails with ClassCastException rather than the missing-view message.
      IconFontImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = R.id.ll_top;
      ConstraintLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mConstraintLayout;
      ConstraintLayout mConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_bottom_activation;
      TextView tvBottomActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomActivation == null) {
        break missingId;
      }

      id = R.id.tv_order_name;
      TextView tvOrderName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderName == null) {
        break missingId;
      }

      id = R.id.tv_orders_status;
      TextView tvOrdersStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdersStatus == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_status;
      AutoCompleteTextView tvVehicleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleStatus == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list, since several neighbours share
      // a type, such as flBottom and flImg or the three TextViews; swapping them would still
      // compile.
      return new VehicleAuthorBinding((LinearLayout) rootView, flBottom, flImg, ivOrderCar, ivSelect,
          layoutPrice, llTop, mConstraintLayout, tvBottomActivation, tvOrderName, tvOrdersStatus,
          tvVehicleStatus);
    }
    // getResourceName gives the full package-qualified resource name for the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
