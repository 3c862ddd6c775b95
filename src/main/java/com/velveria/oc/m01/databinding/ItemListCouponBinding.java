/*
 * Binds a list item layout with a LinearLayout root. The inflate overloads build the view tree and
 * pass it to bind, which resolves twenty child views by id and stores them in final public fields,
 * together with the root. Every static entry point first calls PatchProxy.proxy and, when the
 * result reports isSupported, returns that result cast to this type instead of running its own
 * body. bind checks each child in a fixed order and throws a NullPointerException that names the
 * first id it cannot find, so a partly filled binding is never created.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemListCouponBinding implements ViewBinding {
  /**
   * Static hook handed to every PatchProxy.proxy call in this class; nothing in the class assigns
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot. It is the same object as the public rootView field, because bind casts
   * its single rootView argument for both.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flCoupon;

  @NonNull
  public final ConstraintLayout flDetail;

  @NonNull
  public final FrameLayout flStackable;

  @NonNull
  public final IconFontImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final RelativeLayout rlCouponNumber;

  @NonNull
  public final RCRelativeLayout rootDesc;

  /**
   * Holds the layout root itself, not a child found by id; it is the same reference as root.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final TextView tvLimit;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvRemind;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so all
   * twenty-two fields are non-null.
   */
  private ItemListCouponBinding(@NonNull LinearLayout root, @NonNull FrameLayout flCoupon,
      @NonNull ConstraintLayout flDetail, @NonNull FrameLayout flStackable,
      @NonNull IconFontImageView ivArrow, @NonNull ImageView ivStatus, @NonNull LinearLayout llDesc,
      @NonNull RelativeLayout rlCouponNumber, @NonNull RCRelativeLayout rootDesc,
      @NonNull LinearLayout rootView, @NonNull TextView tvActivity, @NonNull TextView tvCannotUse,
      @NonNull TextView tvCouponCopy, @NonNull TextView tvCouponLine,
      @NonNull TextView tvCouponNumber, @NonNull TextView tvCouponTitle, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvDesc, @NonNull TextView tvLimit,
      @NonNull TextView tvMoney, @NonNull TextView tvRemind) {
    this.root = root;
    this.flCoupon = flCoupon;
    this.flDetail = flDetail;
    this.flStackable = flStackable;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.llDesc = llDesc;
    this.rlCouponNumber = rlCouponNumber;
    this.rootDesc = rootDesc;
    this.rootView = rootView;
    this.tvActivity = tvActivity;
    this.tvCannotUse = tvCannotUse;
    this.tvCouponCopy = tvCouponCopy;
    this.tvCouponLine = tvCouponLine;
    this.tvCouponNumber = tvCouponNumber;
    this.tvCouponTitle = tvCouponTitle;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDesc = tvDesc;
    this.tvLimit = tvLimit;
    this.tvMoney = tvMoney;
    this.tvRemind = tvRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemListCouponBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005103, new Class[]{LayoutInflater.class}, ItemListCouponBinding.class);
    if (result.isSupported) {
      return (ItemListCouponBinding)result.result;
    }
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte((byte)(attachToParent?1:0))}, null, changeQuickRedirect, true, 5005104, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemListCouponBinding.class);
    if (result.isSupported) {
      return (ItemListCouponBinding)result.result;
    }
    // Inflates with attachToRoot false even when attaching, so the result is the item's own root
    // and not the parent, which still supplies layout params. When attachToParent is true, parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_list_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCouponBinding bind(@NonNull View rootView) {
    // The numeric argument differs for each entry point, so the two inflate overloads and bind are
    // each checked on their own.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005105, new Class[]{View.class}, ItemListCouponBinding.class);
    if (result.isSupported) {
      return (ItemListCouponBinding)result.result;
    }
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.fl_coupon;
      // findChildViewById searches only below rootView, so an id placed on the root itself is not
      // matched and counts as missing.
      FrameLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.fl_detail;
      // The generic lookup result is cast to the declared variable type on assignment. A view with
      // this id that is not a ConstraintLayout fails with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout flDetail = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast here, midway through the lookups. A root that is not a LinearLayout
      // throws ClassCastException after the eight ids above have been verified but before
      // tv_activity and the later ids are checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      id = R.id.tv_limit;
      TextView tvLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      // rootView is cast again for the root field. Both casts yield the same object, so root and
      // rootView_ share one reference.
      return new ItemListCouponBinding((LinearLayout) rootView, flCoupon, flDetail, flStackable,
          ivArrow, ivStatus, llDesc, rlCouponNumber, rootDesc, rootView_, tvActivity, tvCannotUse,
          tvCouponCopy, tvCouponLine, tvCouponNumber, tvCouponTitle, tvDate, tvDateLabel, tvDesc,
          tvLimit, tvMoney, tvRemind);
    }
    // getResourceName returns the package:type/entry form. A missing tv_money, for example,
    // produces a message ending in ":id/tv_money", provided every earlier id was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
