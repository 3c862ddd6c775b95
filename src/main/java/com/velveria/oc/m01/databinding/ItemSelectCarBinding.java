/*
 * Wraps the item_select_car layout, whose root must be a FrameLayout, in a holder of typed
 * references to its eleven named children. inflate delegates to inflateWithParent with no parent;
 * inflateWithParent inflates the layout, optionally adds it to the parent and passes the new root
 * to bind; bind looks each child up by id and builds the holder or throws naming the first missing
 * id. Every static entry first offers its call to PatchProxy and returns that result when it
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

/**
 * 选择车型
 */
public final class ItemSelectCarBinding implements ViewBinding {
  /**
   * Shared static slot handed to each PatchProxy.proxy call in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final LinearLayout suggestLayout;

  @NonNull
  public final RelativeLayout itemOrderLayout;

  @NonNull
  public final TextView carInfoText;

  @NonNull
  public final TextView carNameText;

  @NonNull
  public final TextView carNumberText;

  @NonNull
  public final TextView carSugNameText;

  @NonNull
  public final TextView carTipsText;

  @NonNull
  public final View lineView;

  /**
   * Called only from bind once all eleven children are found; vwLine is stored as lineView and
   * rlItemOrder as itemOrderLayout.
   */
  private ItemSelectCarBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivCar,
      @NonNull ImageView ivSelect, @NonNull LinearLayout llSelect, @NonNull LinearLayout llSuggest,
      @NonNull RelativeLayout rlItemOrder, @NonNull TextView tvCarInfo, @NonNull TextView tvCarName,
      @NonNull TextView tvCarNumber, @NonNull TextView tvCarSugName, @NonNull TextView tvCarTips,
      @NonNull View vwLine) {
    this.rootView = rootView;
    this.carImage = ivCar;
    this.selectImage = ivSelect;
    this.selectLayout = llSelect;
    this.suggestLayout = llSuggest;
    this.itemOrderLayout = rlItemOrder;
    this.carInfoText = tvCarInfo;
    this.carNameText = tvCarName;
    this.carNumberText = tvCarNumber;
    this.carSugNameText = tvCarSugName;
    this.carTipsText = tvCarTips;
    this.lineView = vwLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflateWithParent(inflater, null, false): the root gets no layout params from a parent
   * and is left unattached.
   */
  @NonNull
  public static ItemSelectCarBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater }, null, changeQuickRedirect, true, 5005411, new Class[] { LayoutInflater.class }, ItemSelectCarBinding.class);
    if (result.isSupported) {
      return (ItemSelectCarBinding) result.result;
    }
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCarBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels in the argument array boxed as a Byte of 1 or 0, while the type array
    // still declares boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[] { inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005412, new Class[] { LayoutInflater.class, ViewGroup.class, boolean.class }, ItemSelectCarBinding.class);
    if (result.isSupported) {
      return (ItemSelectCarBinding) result.result;
    }
    // Inflating with attachToRoot false but a possibly non-null parent lets the parent supply
    // layout params without adding the view, so inflate returns the layout root itself rather than
    // the parent.
    View root = inflater.inflate(R.layout.item_select_car, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The FrameLayout cast happens only after every lookup succeeds, so a root of the wrong type
   * surfaces as ClassCastException, not as the missing-view error.
   */
  @NonNull
  public static ItemSelectCarBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { rootView }, null, changeQuickRedirect, true, 5005413, new Class[] { View.class }, ItemSelectCarBinding.class);
    if (result.isSupported) {
      return (ItemSelectCarBinding) result.result;
    }
    // Each lookup keeps its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_car;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      // With iv_car found and iv_select missing, the block exits here with id equal to
      // R.id.iv_select, and that name goes into the message.
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_suggest;
      LinearLayout llSuggest = ViewBindings.findChildViewById(rootView, id);
      if (llSuggest == null) {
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

      id = R.id.tv_car_number;
      TextView tvCarNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCarNumber == null) {
        break missingId;
      }

      id = R.id.tv_car_sug_name;
      TextView tvCarSugName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarSugName == null) {
        break missingId;
      }

      id = R.id.tv_car_tips;
      TextView tvCarTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTips == null) {
        break missingId;
      }

      id = R.id.vw_line;
      View vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      return new ItemSelectCarBinding((FrameLayout) rootView, ivCar, ivSelect, llSelect, llSuggest,
          rlItemOrder, tvCarInfo, tvCarName, tvCarNumber, tvCarSugName, tvCarTips, vwLine);
    }
    // getResourceName gives the package:type/entry name of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
