/*
 * Binds item_maintenance_repair_small, whose root bind casts to LinearLayout, to nine child views:
 * two layouts, six TextViews and a plain placeholder View. Inflation flows from the one-argument
 * inflate through the three-argument one into bind. bind looks the children up one by one in a
 * fixed order and constructs the binding only when all nine are present; on the first absent id it
 * stops and throws a NullPointerException naming that id. Each static method returns PatchProxy's
 * result instead when the proxy marks it supported.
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

public final class MaintenanceRepairSmallBinding implements ViewBinding {
  // Hot-patch hook; a supported patch supplies the method's result instead.
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final RelativeLayout discountLayout;

  @NonNull
  public final TextView discountPercentText;

  @NonNull
  public final TextView discountPriceText;

  @NonNull
  public final TextView nameSmallText;

  @NonNull
  public final TextView normalPriceText;

  @NonNull
  public final TextView singlePriceText;

  @NonNull
  public final TextView unitText;

  /**
   * Typed as plain View, so a view of any class with id view_place_holder satisfies the lookup.
   */
  @NonNull
  public final View placeHolderView;

  /**
   * Arguments follow the lookup order in bind; parameter names differ from the fields they fill,
   * e.g. llRight becomes rightLayout.
   */
  private MaintenanceRepairSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout rlDiscount,
      @NonNull TextView tvDiscountPercent, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvNameSmall, @NonNull TextView tvNormalPrice,
      @NonNull TextView tvSinglePrice, @NonNull TextView tvUnit, @NonNull View viewPlaceHolder) {
    this.root = rootView;
    this.rightLayout = llRight;
    this.discountLayout = rlDiscount;
    this.discountPercentText = tvDiscountPercent;
    this.discountPriceText = tvDiscountPrice;
    this.nameSmallText = tvNameSmall;
    this.normalPriceText = tvNormalPrice;
    this.singlePriceText = tvSinglePrice;
    this.unitText = tvUnit;
    this.placeHolderView = viewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MaintenanceRepairSmallBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
        true, 5005202, new Class[]{LayoutInflater.class}, MaintenanceRepairSmallBinding.class);
    if (result.isSupported) {
      return (MaintenanceRepairSmallBinding) result.result;
    }
    // Delegates with a null parent and no attachment, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceRepairSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent travels in the argument array boxed as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005203,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
        MaintenanceRepairSmallBinding.class);
    if (result.isSupported) {
      return (MaintenanceRepairSmallBinding) result.result;
    }
    // attachToRoot is false here even when attaching, since attachment is done separately below.
    View root = inflater.inflate(R.layout.item_maintenance_repair_small, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceRepairSmallBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect,
        true, 5005204, new Class[]{View.class}, MaintenanceRepairSmallBinding.class);
    if (result.isSupported) {
      return (MaintenanceRepairSmallBinding) result.result;
    }
    // id holds the view being looked up, so a failed lookup reports its name.
    int id;
    // Lookups run in a fixed order, so with both tv_unit and ll_right absent the message names
    // ll_right, the first one checked.
    missingId: {
      id = R.id.ll_right;
      // findChildViewById searches the children beneath rootView, so the root's own id never
      // counts as a match.
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_percent;
      TextView tvDiscountPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPercent == null) {
        break missingId;
      }

      id = R.id.tv_discount_price;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_small;
      TextView tvNameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvNameSmall == null) {
        break missingId;
      }

      id = R.id.tv_normal_price;
      TextView tvNormalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalPrice == null) {
        break missingId;
      }

      id = R.id.tv_single_price;
      TextView tvSinglePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Last lookup: past this check all nine references are non-null.
      id = R.id.view_place_holder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new MaintenanceRepairSmallBinding((LinearLayout) rootView, llRight, rlDiscount,
          tvDiscountPercent, tvDiscountPrice, tvNameSmall, tvNormalPrice, tvSinglePrice, tvUnit,
          viewPlaceHolder);
    }
    // Reached only by break; id holds whichever of the nine ids failed, and getResourceName turns
    // it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
