/*
 * Binds the delivery-info widget layout to typed view references so callers can reach its child
 * views without looking them up by ID. The two inflate methods create the layout and pass its root
 * to bind, and bind looks up every required child and builds the holder. Each of the three static
 * methods first offers its call to PatchProxy and returns that result if the proxy reports it as
 * supported. If any required child is absent, bind throws instead of returning a partial binding.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ConfirmBuyDeliveryInfoWidgetBinding implements ViewBinding {
  /**
   * Passed to each PatchProxy.proxy call in the static methods and read there before any view work
   * is done.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the bound layout, returned by getRoot; bind stores the same object in llTotalComment
   * as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCenterRight;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it and getRoot always refer to
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTotalComment;

  @NonNull
  public final RelativeLayout rlCityName;

  @NonNull
  public final RelativeLayout rlDeliveryCenter;

  @NonNull
  public final RelativeLayout rlDeliveryTime;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvCenterAddress;

  @NonNull
  public final TextView tvCenterLeft;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSelectServiceCenters;

  @NonNull
  public final TextView tvTimeGet;

  /**
   * Private so that instances come only from bind, which passes in views it has already checked
   * for null.
   */
  private ConfirmBuyDeliveryInfoWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCenterRight, @NonNull LinearLayout llTotalComment,
      @NonNull RelativeLayout rlCityName, @NonNull RelativeLayout rlDeliveryCenter,
      @NonNull RelativeLayout rlDeliveryTime, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvCenterAddress, @NonNull TextView tvCenterLeft,
      @NonNull TextView tvCityName, @NonNull TextView tvDeliveryTime, @NonNull TextView tvInfo,
      @NonNull TextView tvSelectServiceCenters, @NonNull TextView tvTimeGet) {
    this.rootView = rootView;
    this.llCenterRight = llCenterRight;
    this.llTotalComment = llTotalComment;
    this.rlCityName = rlCityName;
    this.rlDeliveryCenter = rlDeliveryCenter;
    this.rlDeliveryTime = rlDeliveryTime;
    this.rlRoot = rlRoot;
    this.tvCenterAddress = tvCenterAddress;
    this.tvCenterLeft = tvCenterLeft;
    this.tvCityName = tvCityName;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvInfo = tvInfo;
    this.tvSelectServiceCenters = tvSelectServiceCenters;
    this.tvTimeGet = tvTimeGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmBuyDeliveryInfoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // The proxy may take over the call; when isSupported is true its result is returned and the
    // normal inflation path below is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005613, new Class[]{LayoutInflater.class}, ConfirmBuyDeliveryInfoWidgetBinding.class);
    if (result.isSupported) {
      return (ConfirmBuyDeliveryInfoWidgetBinding) result.result;
    }
    // Delegates with no parent and no attaching, so the inflated root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBuyDeliveryInfoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the Object
    // array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1:(byte)0)}, null, changeQuickRedirect, true, 5005614, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ConfirmBuyDeliveryInfoWidgetBinding.class);
    if (result.isSupported) {
      return (ConfirmBuyDeliveryInfoWidgetBinding) result.result;
    }
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without adding the view to it; the attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_confirm_buy_delivery_info_widget, parent, false);
    if (attachToParent) {
      // When attaching, parent must not be null, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBuyDeliveryInfoWidgetBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005615, new Class[]{View.class}, ConfirmBuyDeliveryInfoWidgetBinding.class);
    if (result.isSupported) {
      return (ConfirmBuyDeliveryInfoWidgetBinding) result.result;
    }
    // Set before each lookup so that, after a break, it still holds the ID that failed.
    int id;
    missingId: {
      id = R.id.ll_center_right;
      LinearLayout llCenterRight = ViewBindings.findChildViewById(rootView, id);
      if (llCenterRight == null) {
        break missingId;
      }

      // The root is used directly because ViewBindings.findChildViewById searches only below
      // rootView; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llTotalComment = (LinearLayout) rootView;

      id = R.id.rl_city_name;
      RelativeLayout rlCityName = ViewBindings.findChildViewById(rootView, id);
      if (rlCityName == null) {
        break missingId;
      }

      id = R.id.rl_delivery_center;
      RelativeLayout rlDeliveryCenter = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryCenter == null) {
        break missingId;
      }

      id = R.id.rl_delivery_time;
      RelativeLayout rlDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (rlDeliveryTime == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_center_address;
      TextView tvCenterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterAddress == null) {
        break missingId;
      }

      id = R.id.tv_center_left;
      TextView tvCenterLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterLeft == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_delivery_time;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_select_service_centers;
      TextView tvSelectServiceCenters = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectServiceCenters == null) {
        break missingId;
      }

      id = R.id.tv_time_get;
      TextView tvTimeGet = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeGet == null) {
        break missingId;
      }

      // Every child was found; the root is cast again for the rootView field and passed alongside
      // llTotalComment, which is the same object.
      return new ConfirmBuyDeliveryInfoWidgetBinding((LinearLayout) rootView, llCenterRight,
          llTotalComment, rlCityName, rlDeliveryCenter, rlDeliveryTime, rlRoot, tvCenterAddress,
          tvCenterLeft, tvCityName, tvDeliveryTime, tvInfo, tvSelectServiceCenters, tvTimeGet);
    }
    // Reached only by a break; for example, if rl_city_name is absent, id still equals
    // R.id.rl_city_name, and getResourceName turns it into the resource's full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
