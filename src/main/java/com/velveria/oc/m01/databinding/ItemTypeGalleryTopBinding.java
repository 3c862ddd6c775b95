/*
 * Wraps an inflated gallery-top item, a RelativeLayout root holding a title, three image views,
 * three rounded RCRelativeLayout containers, three labels and several layout and spacer views.
 * inflate(inflater) forwards to inflate(inflater, null, false), which inflates
 * R.layout.item_type_gallery_top, optionally adds it to parent, and passes the root to bind. bind
 * resolves twelve children in a fixed order, takes llRoot from the root itself, and hands all
 * fourteen views to the private constructor. Each static factory first asks PatchProxy.proxy, with
 * the shared changeQuickRedirect, and returns the proxy's result when it reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemTypeGalleryTopBinding implements ViewBinding {
  /**
   * Passed by every static factory to PatchProxy.proxy along with that factory's argument types
   * and numeric tag.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final OperationCommonTitle commonTitle;

  @NonNull
  public final UniversalView ivCarBook;

  @NonNull
  public final UniversalView ivCarBuy;

  @NonNull
  public final UniversalView ivCarMaintenance;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Refers to the same object as root, since bind fills it from rootView rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout llRoot;

  /**
   * Declared as plain View, so whatever view class carries the operationSpace id is accepted.
   */
  @NonNull
  public final View operationSpace;

  @NonNull
  public final RelativeLayout rlFeeedMainPoint;

  @NonNull
  public final RCRelativeLayout rlLeft;

  @NonNull
  public final RCRelativeLayout rlRightBottom;

  @NonNull
  public final RCRelativeLayout rlRightTop;

  @NonNull
  public final LxLabel tvLeftName;

  @NonNull
  public final LxLabel tvRightName1;

  @NonNull
  public final LxLabel tvRightName2;

  private ItemTypeGalleryTopBinding(@NonNull RelativeLayout rootView,
      @NonNull OperationCommonTitle commonTitle, @NonNull UniversalView ivCarBook,
      @NonNull UniversalView ivCarBuy, @NonNull UniversalView ivCarMaintenance,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout llRoot,
      @NonNull View operationSpace, @NonNull RelativeLayout rlFeeedMainPoint,
      @NonNull RCRelativeLayout rlLeft, @NonNull RCRelativeLayout rlRightBottom,
      @NonNull RCRelativeLayout rlRightTop, @NonNull LxLabel tvLeftName,
      @NonNull LxLabel tvRightName1, @NonNull LxLabel tvRightName2) {
    this.root = rootView;
    this.commonTitle = commonTitle;
    this.ivCarBook = ivCarBook;
    this.ivCarBuy = ivCarBuy;
    this.ivCarMaintenance = ivCarMaintenance;
    this.llRight = llRight;
    this.llRoot = llRoot;
    this.operationSpace = operationSpace;
    this.rlFeeedMainPoint = rlFeeedMainPoint;
    this.rlLeft = rlLeft;
    this.rlRightBottom = rlRightBottom;
    this.rlRightTop = rlRightTop;
    this.tvLeftName = tvLeftName;
    this.tvRightName1 = tvRightName1;
    this.tvRightName2 = tvRightName2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTypeGalleryTopBinding inflate(@NonNull LayoutInflater inflater) {
    // A supported proxy result is returned directly and the three-argument inflate is skipped.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005459, new Class[]{LayoutInflater.class}, ItemTypeGalleryTopBinding.class);
    if (result.isSupported) {
      return (ItemTypeGalleryTopBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTypeGalleryTopBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte, 1 for true and 0 for false, for the proxy's Object array.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005460, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTypeGalleryTopBinding.class);
    if (result.isSupported) {
      return (ItemTypeGalleryTopBinding) result.result;
    }
    // The inflater uses parent only for layout params; attaching is left to the step below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_type_gallery_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeGalleryTopBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005461, new Class[]{View.class}, ItemTypeGalleryTopBinding.class);
    if (result.isSupported) {
      return (ItemTypeGalleryTopBinding) result.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss, so the earliest missing id in this order is the one
      // reported.
      OperationCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id = R.id.commonTitle);
      if (commonTitle == null) {
        break missingId;
      }

      UniversalView ivCarBook = ViewBindings.findChildViewById(rootView, id = R.id.iv_car_book);
      if (ivCarBook == null) {
        break missingId;
      }

      UniversalView ivCarBuy = ViewBindings.findChildViewById(rootView, id = R.id.iv_car_buy);
      if (ivCarBuy == null) {
        break missingId;
      }

      UniversalView ivCarMaintenance = ViewBindings.findChildViewById(rootView, id = R.id.iv_car_maintenance);
      if (ivCarMaintenance == null) {
        break missingId;
      }

      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id = R.id.ll_right);
      if (llRight == null) {
        break missingId;
      }

      // Taken from rootView without a lookup or null check, so llRoot and getRoot() return the
      // same view; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      View operationSpace = ViewBindings.findChildViewById(rootView, id = R.id.operationSpace);
      if (operationSpace == null) {
        break missingId;
      }

      RelativeLayout rlFeeedMainPoint = ViewBindings.findChildViewById(rootView, id = R.id.rl_feeed_main_point);
      if (rlFeeedMainPoint == null) {
        break missingId;
      }

      RCRelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id = R.id.rl_left);
      if (rlLeft == null) {
        break missingId;
      }

      RCRelativeLayout rlRightBottom = ViewBindings.findChildViewById(rootView, id = R.id.rl_right_bottom);
      if (rlRightBottom == null) {
        break missingId;
      }

      RCRelativeLayout rlRightTop = ViewBindings.findChildViewById(rootView, id = R.id.rl_right_top);
      if (rlRightTop == null) {
        break missingId;
      }

      LxLabel tvLeftName = ViewBindings.findChildViewById(rootView, id = R.id.tv_left_name);
      if (tvLeftName == null) {
        break missingId;
      }

      LxLabel tvRightName1 = ViewBindings.findChildViewById(rootView, id = R.id.tv_right_name1);
      if (tvRightName1 == null) {
        break missingId;
      }

      LxLabel tvRightName2 = ViewBindings.findChildViewById(rootView, id = R.id.tv_right_name2);
      if (tvRightName2 == null) {
        break missingId;
      }

      // Example: if all views up to rl_left are found but rl_right_bottom is missing, id holds
      // R.id.rl_right_bottom at the break, rl_right_top and the three labels are never looked up,
      // and the message names rl_right_bottom.
      return new ItemTypeGalleryTopBinding((RelativeLayout) rootView, commonTitle, ivCarBook,
          ivCarBuy, ivCarMaintenance, llRight, llRoot, operationSpace, rlFeeedMainPoint, rlLeft,
          rlRightBottom, rlRightTop, tvLeftName, tvRightName1, tvRightName2);
    }
    // Reached only by a break, so id always holds the id of the view that was not found;
    // getResourceName gives it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
