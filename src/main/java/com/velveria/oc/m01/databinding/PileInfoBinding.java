/*
 * Binds the item_pile_info layout to typed final fields: a ConstraintLayout root holding a
 * UniversalView, a LinearLayout, an RCRelativeLayout, four TextViews and a plain View. inflate
 * calls inflateWithParent with no parent, which inflates the layout and passes its root to bind.
 * bind finds eight children by id in a fixed order and passes the root view itself twice, as both
 * root and contentRoot. Each static method first calls PatchProxy.proxy with the shared
 * changeQuickRedirect, and returns the proxy's result when it is marked supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class PileInfoBinding implements ViewBinding {
  /**
   * Static and not final; every static method reads it on each call and passes it to
   * PatchProxy.proxy.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final UniversalView chargingPile;

  @NonNull
  public final LinearLayout chargingLayout;

  @NonNull
  public final RCRelativeLayout onePicRoot;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final TextView chargingNum;

  @NonNull
  public final TextView chargingPrices;

  @NonNull
  public final TextView chargingSub;

  @NonNull
  public final TextView chargingTitle;

  @NonNull
  public final View line;

  /**
   * The first and fifth parameters both receive the same view from bind, so getRoot() and
   * contentRoot always refer to one ConstraintLayout. Code that changes one changes the other.
   */
  private PileInfoBinding(@NonNull ConstraintLayout root, @NonNull UniversalView ivChargingPile,
      @NonNull LinearLayout llCharging, @NonNull RCRelativeLayout rlOnePicRoot,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvChargingNum,
      @NonNull TextView tvChargingPrices, @NonNull TextView tvChargingSub,
      @NonNull TextView tvChargingTitle, @NonNull View vLine) {
    this.root = root;
    this.chargingPile = ivChargingPile;
    this.chargingLayout = llCharging;
    this.onePicRoot = rlOnePicRoot;
    this.contentRoot = rootView;
    this.chargingNum = tvChargingNum;
    this.chargingPrices = tvChargingPrices;
    this.chargingSub = tvChargingSub;
    this.chargingTitle = tvChargingTitle;
    this.line = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    ConstraintLayout rootLayout = this.root;
    return rootLayout;
  }

  @NonNull
  public static PileInfoBinding bind(@NonNull View rootView) {
    // When the proxy result is supported, it is cast and returned directly, and no child lookups
    // run.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005270, new Class[]{View.class}, PileInfoBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (PileInfoBinding)localPatchProxyResult.result;
    }
    else
    {
      // Lookups go in the order iv_charging_pile, ll_charging, rl_one_pic_root, tv_charging_num,
      // tv_charging_prices, tv_charging_sub, tv_charging_title, v_line. id is reassigned before
      // each one, so a failure leaves it naming the first missing child.
      int id = R.id.iv_charging_pile;
      UniversalView ivChargingPile = (UniversalView) ViewBindings.findChildViewById(rootView, id);
      if (ivChargingPile != null) {
        id = R.id.ll_charging;
        LinearLayout llCharging = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llCharging != null) {
          id = R.id.rl_one_pic_root;
          RCRelativeLayout rlOnePicRoot = (RCRelativeLayout) ViewBindings.findChildViewById(rootView, id);
          if (rlOnePicRoot != null) {
            // contentRoot is not looked up; it is rootView cast directly. The cast runs only after
            // the first three children are found, so a wrong root type causes a ClassCastException
            // only once those three exist.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;
            id = R.id.tv_charging_num;
            TextView tvChargingNum = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChargingNum != null) {
              id = R.id.tv_charging_prices;
              TextView tvChargingPrices = (TextView) ViewBindings.findChildViewById(rootView, id);
              if (tvChargingPrices != null) {
                id = R.id.tv_charging_sub;
                TextView tvChargingSub = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvChargingSub != null) {
                  id = R.id.tv_charging_title;
                  TextView tvChargingTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                  if (tvChargingTitle != null) {
                    id = R.id.v_line;
                    // v_line is kept as a plain View, so no cast is needed and any view type with
                    // that id is accepted.
                    View vLine = ViewBindings.findChildViewById(rootView, id);
                    if (vLine != null) {
                      // contentRoot is passed for both root slots, which is what makes getRoot()
                      // and contentRoot the same object.
                      return new PileInfoBinding(contentRoot, ivChargingPile, llCharging, rlOnePicRoot,
                          contentRoot, tvChargingNum, tvChargingPrices, tvChargingSub, tvChargingTitle, vLine);
                    }
                  }
                }
              }
            }
          }
        }
      }
      // For example, if every child but tv_charging_sub exists, id equals R.id.tv_charging_sub and
      // the message names it as package:id/tv_charging_sub.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }

  @NonNull
  public static PileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005268, new Class[]{LayoutInflater.class}, PileInfoBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (PileInfoBinding)localPatchProxyResult.result;
    }
    else
    {
      // A null parent leaves the root unattached and without layout params from a container.
      PileInfoBinding binding = inflateWithParent(inflater, (ViewGroup) null, false);
      return binding;
    }
  }

  @NonNull
  public static PileInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte of 1 or 0 in the argument array, while the Class array
    // lists it as boolean.
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf((byte)(attachToParent ? 1 : 0))}, null, changeQuickRedirect, true, 5005269, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, PileInfoBinding.class);
    if (localPatchProxyResult.isSupported)
    {
      return (PileInfoBinding)localPatchProxyResult.result;
    }
    else
    {
      // Inflated without attaching, so a non-null parent only supplies layout params; attaching
      // happens below if requested.
      View root = inflater.inflate(R.layout.item_pile_info, parent, false);
      if (attachToParent)
      {
        // parent must not be null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        parent.addView(root);
      }

      PileInfoBinding binding = bind(root);
      return binding;
    }
  }
}
