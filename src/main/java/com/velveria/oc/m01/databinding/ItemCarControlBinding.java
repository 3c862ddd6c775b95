/*
 * Maps the item_car_control layout, a LinearLayout root holding a LottieAnimationView, an
 * ImageView and a TextView, onto typed final fields. inflate with only an inflater forwards to
 * inflate with a null parent. That overload inflates the layout unattached, adds it to the parent
 * on request and passes it to bind. bind fetches the three children by id and either returns a new
 * binding or throws a NullPointerException naming the first absent id. Each of these static
 * methods first lets PatchProxy.proxy, given changeQuickRedirect, supply the result when it
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemCarControlBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * carAnimationView is filled from the id animation_car_view.
   */
  @NonNull
  public final LottieAnimationView carAnimationView;

  @NonNull
  public final ImageView controlImage;

  @NonNull
  public final TextView controlText;

  /**
   * The parameters match the lookup order in bind: animation first, then image, then text.
   */
  private ItemCarControlBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView carAnimationView, @NonNull ImageView controlImage,
      @NonNull TextView controlText) {
    this.rootView = rootView;
    this.carAnimationView = carAnimationView;
    this.controlImage = controlImage;
    this.controlText = controlText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The detached root this produces must be added to a parent by the caller if it is to be shown.
   */
  @NonNull
  public static ItemCarControlBinding inflate(@NonNull LayoutInflater inflater) {
    Object[] args = new Object[] {inflater};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004970, new Class[]{LayoutInflater.class}, ItemCarControlBinding.class);
    if (result.isSupported) {
      return (ItemCarControlBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is converted to byte 1 or 0 before it is placed in the proxy argument array.
    Object[] args = new Object[] {inflater, parent, attachToParent ? (byte) 1 : (byte) 0};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004971, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCarControlBinding.class);
    if (result.isSupported) {
      return (ItemCarControlBinding) result.result;
    }
    // Inflating with false and then calling addView returns the item root rather than the parent.
    // A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_car_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarControlBinding bind(@NonNull View rootView) {
    Object[] args = new Object[] {rootView};
    PatchProxyResult result = PatchProxy.proxy(args, null, changeQuickRedirect, true, 5004972, new Class[]{View.class}, ItemCarControlBinding.class);
    if (result.isSupported) {
      return (ItemCarControlBinding) result.result;
    }
    // After a break, id holds the failing id. If animation_car_view is present but iv_control is
    // not, the message names iv_control.
    int id;
    missingId: {
      id = R.id.animation_car_view;
      // A view under this id that is not a LottieAnimationView causes a ClassCastException at this
      // assignment.
      LottieAnimationView carAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (carAnimationView == null) {
        break missingId;
      }

      id = R.id.iv_control;
      ImageView controlImage = ViewBindings.findChildViewById(rootView, id);
      if (controlImage == null) {
        break missingId;
      }

      id = R.id.tv_control;
      TextView controlText = ViewBindings.findChildViewById(rootView, id);
      if (controlText == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the bound view has a
      // different root type.
      return new ItemCarControlBinding((LinearLayout) rootView, carAnimationView, controlImage,
          controlText);
    }
    // This is the only exit besides the successful return, and it is reached solely through a
    // break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
