/*
 * Holds typed references to the views of the item_list_redeem_coupon layout, whose root is a
 * LinearLayout. Callers get an instance either through an inflate overload, which ends in bind, or
 * by calling bind on an existing tree. bind looks up twenty children in a fixed order and builds
 * the object only when all are present; otherwise it throws with the first missing id. Each static
 * entry point first offers its call to PatchProxy via changeQuickRedirect, and returns that result
 * instead when isSupported is set.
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
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListRedeemCouponBinding implements ViewBinding {
  /**
   * Passed to PatchProxy.proxy by all three static methods.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type must match its element in the layout. findChildViewById returns the
   * view cast to the local's type, so a mismatch surfaces in bind as ClassCastException rather
   * than as a missing id.
   */
  @NonNull
  public final LinearLayout flDetail;

  @NonNull
  public final FrameLayout flStackable;

  @NonNull
  public final IconFontImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RelativeLayout rlCouponNumber;

  /**
   * Its class comes from an external widget library, and the layout must declare that same class
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final RCRelativeLayout rootDesc;

  /**
   * Not found by id: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final TextView tvActivity;

  @NonNull
  public final TextView tvCannotUse;

  @NonNull
  public final TextView tvCouponCopy;

  @NonNull
  public final TextView tvCouponLine;

  @NonNull
  public final TextView tvCouponNumber;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvUse;

  /**
   * Declared as plain View, so any element type under v_coupon_line satisfies the lookup.
   */
  @NonNull
  public final View vCouponLine;

  /**
   * Private; bind is the only caller and has already rejected a null result for every one of the
   * twenty lookups.
   */
  private ItemListRedeemCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flDetail, @NonNull FrameLayout flStackable,
      @NonNull IconFontImageView ivArrow, @NonNull ImageView ivStatus, @NonNull LinearLayout llData,
      @NonNull LinearLayout llDesc, @NonNull RelativeLayout rlCouponNumber,
      @NonNull RCRelativeLayout rootDesc, @NonNull LinearLayout rootContainer,
      @NonNull TextView tvActivity, @NonNull TextView tvCannotUse, @NonNull TextView tvCouponCopy,
      @NonNull TextView tvCouponLine, @NonNull TextView tvCouponNumber,
      @NonNull TextView tvCouponTitle, @NonNull TextView tvDate, @NonNull TextView tvDateLabel,
      @NonNull TextView tvDesc, @NonNull TextView tvRemind, @NonNull TextView tvUse,
      @NonNull View vCouponLine) {
    this.rootView = rootView;
    this.flDetail = flDetail;
    this.flStackable = flStackable;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.llData = llData;
    this.llDesc = llDesc;
    this.rlCouponNumber = rlCouponNumber;
    this.rootDesc = rootDesc;
    this.rootContainer = rootContainer;
    this.tvActivity = tvActivity;
    this.tvCannotUse = tvCannotUse;
    this.tvCouponCopy = tvCouponCopy;
    this.tvCouponLine = tvCouponLine;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDesc = tvDesc;
    this.tvRemind = tvRemind;
    this.tvUse = tvUse;
    this.vCouponLine = vCouponLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Satisfies ViewBinding with the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ItemListRedeemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005145, new Class[]{LayoutInflater.class}, ItemListRedeemCouponBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListRedeemCouponBinding) proxyResult.result;
    }
    // No parent and no attach, so the root has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRedeemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is placed in the argument array as byte 1 or 0.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : 0}, null, changeQuickRedirect, true, 5005146, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListRedeemCouponBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListRedeemCouponBinding) proxyResult.result;
    }
    // Inflating with attach false makes inflate return the new root rather than the parent; bind
    // depends on that. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_list_redeem_coupon, parent, false);
    // This branch needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRedeemCouponBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005147, new Class[]{View.class}, ItemListRedeemCouponBinding.class);
    if (proxyResult.isSupported) {
      return (ItemListRedeemCouponBinding) proxyResult.result;
    }
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is set before every lookup, so whichever lookup fails first decides the message. For
      // example, if the first seven resolve but root_desc does not, the exception names root_desc
      // and the twelve later lookups are skipped.
      id = R.id.fl_detail;
      LinearLayout flDetail = ViewBindings.findChildViewById(rootView, id);
      if (flDetail == null) {
        break missingId;
      }

      id = R.id.fl_stackable;
      FrameLayout flStackable = ViewBindings.findChildViewById(rootView, id);
      if (flStackable == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      IconFontImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.rl_coupon_number;
      RelativeLayout rlCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlCouponNumber == null) {
        break missingId;
      }

      id = R.id.root_desc;
      RCRelativeLayout rootDesc = ViewBindings.findChildViewById(rootView, id);
      if (rootDesc == null) {
        break missingId;
      }

      // The lookup never matches the root itself, so rootContainer is taken by casting. id still
      // holds root_desc at this point, but no break can happen here; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.tv_activity;
      TextView tvActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvActivity == null) {
        break missingId;
      }

      id = R.id.tv_cannot_use;
      TextView tvCannotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvCannotUse == null) {
        break missingId;
      }

      id = R.id.tv_coupon_copy;
      TextView tvCouponCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponCopy == null) {
        break missingId;
      }

      id = R.id.tv_coupon_line;
      TextView tvCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLine == null) {
        break missingId;
      }

      id = R.id.tv_coupon_number;
      TextView tvCouponNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponNumber == null) {
        break missingId;
      }

      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_label;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.v_coupon_line;
      // Because the type is plain View, this lookup fails only when no view with v_coupon_line
      // exists under the root.
      View vCouponLine = ViewBindings.findChildViewById(rootView, id);
      if (vCouponLine == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned a view; rootView is cast again and passed
      // twice, once as the root and once as rootContainer.
      return new ItemListRedeemCouponBinding((LinearLayout) rootView, flDetail, flStackable,
          ivArrow, ivStatus, llData, llDesc, rlCouponNumber, rootDesc, rootContainer, tvActivity,
          tvCannotUse, tvCouponCopy, tvCouponLine, tvCouponNumber, tvCouponTitle, tvDate,
          tvDateLabel, tvDesc, tvRemind, tvUse, vCouponLine);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
