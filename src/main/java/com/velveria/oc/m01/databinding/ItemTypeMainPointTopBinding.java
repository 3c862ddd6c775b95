/*
 * Wraps the item_type_main_point_top layout and exposes its views as final fields. The root is a
 * RelativeLayout holding a title, three UniversalView images, three RCRelativeLayout panels, three
 * LxLabel names, a spacer and a right-hand LinearLayout. inflate hands off to inflateWithParent,
 * which inflates the layout and passes the root to bind. bind resolves the views in a fixed order
 * and builds the instance only when every lookup succeeds. Each static method first offers its
 * call to PatchProxy and returns the patched result when it is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.business.community.widgets.OperationCommonTitle;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.android.view.LxLabel;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every field is set once
 * and is never null.
 */
public final class ItemTypeMainPointTopBinding implements ViewBinding {
  // Patch hook consulted by PatchProxy before each static method runs.
  public static ChangeQuickRedirect changeQuickRedirect;
  @NonNull
  private final RelativeLayout rootView;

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
   * This is the same object as rootView, not a child found by id.
   */
  @NonNull
  public final RelativeLayout llRoot;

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

  private ItemTypeMainPointTopBinding(@NonNull RelativeLayout rootView,
      @NonNull OperationCommonTitle commonTitle, @NonNull UniversalView ivCarBook,
      @NonNull UniversalView ivCarBuy, @NonNull UniversalView ivCarMaintenance,
      @NonNull LinearLayout llRight, @NonNull RelativeLayout llRoot, @NonNull View operationSpace,
      @NonNull RelativeLayout rlFeeedMainPoint, @NonNull RCRelativeLayout rlLeft,
      @NonNull RCRelativeLayout rlRightBottom, @NonNull RCRelativeLayout rlRightTop,
      @NonNull LxLabel tvLeftName, @NonNull LxLabel tvRightName1, @NonNull LxLabel tvRightName2) {
    this.rootView = rootView;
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
    return rootView;
  }

  @NonNull
  public static ItemTypeMainPointTopBinding inflate(@NonNull LayoutInflater inflater) {
    // When PatchProxy reports the call as supported, its result replaces the whole method body.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5005468,new Class[]{LayoutInflater.class},ItemTypeMainPointTopBinding.class);
    if(proxyResult.isSupported){
        return (ItemTypeMainPointTopBinding) proxyResult.result;
    }
    // A null parent and false give a detached root with no container-supplied layout params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ItemTypeMainPointTopBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte holding 1 for true and 0 for false so it fits the Object
    // argument array.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},null,changeQuickRedirect,true,5005469,new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},ItemTypeMainPointTopBinding.class);
    if(proxyResult.isSupported){
        return (ItemTypeMainPointTopBinding) proxyResult.result;
    }
    // The parent, if any, only shapes the root's layout params here; attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.item_type_main_point_top, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTypeMainPointTopBinding bind(@NonNull View rootView) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5005470,new Class[]{View.class},ItemTypeMainPointTopBinding.class);
    if(proxyResult.isSupported){
        return (ItemTypeMainPointTopBinding) proxyResult.result;
    }
    // id is declared outside the labeled block so that its last value survives a break.
    int id;
    // Each step assigns id before it searches, so a break leaves the block with id naming the
    // first view that was not found; later views are not checked.
    missingId: {
      id = R.id.commonTitle;
      OperationCommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = R.id.iv_car_book;
      UniversalView ivCarBook = ViewBindings.findChildViewById(rootView, id);
      if (ivCarBook == null) {
        break missingId;
      }

      id = R.id.iv_car_buy;
      UniversalView ivCarBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivCarBuy == null) {
        break missingId;
      }

      id = R.id.iv_car_maintenance;
      UniversalView ivCarMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (ivCarMaintenance == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      // The root itself serves as llRoot and is taken by cast rather than lookup; a root of
      // another type throws ClassCastException here, after the first five lookups have passed.
      RelativeLayout llRoot = (RelativeLayout) rootView;

      id = R.id.operationSpace;
      View operationSpace = ViewBindings.findChildViewById(rootView, id);
      if (operationSpace == null) {
        break missingId;
      }

      id = R.id.rl_feeed_main_point;
      RelativeLayout rlFeeedMainPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlFeeedMainPoint == null) {
        break missingId;
      }

      id = R.id.rl_left;
      RCRelativeLayout rlLeft = ViewBindings.findChildViewById(rootView, id);
      if (rlLeft == null) {
        break missingId;
      }

      id = R.id.rl_right_bottom;
      RCRelativeLayout rlRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlRightBottom == null) {
        break missingId;
      }

      id = R.id.rl_right_top;
      RCRelativeLayout rlRightTop = ViewBindings.findChildViewById(rootView, id);
      if (rlRightTop == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      LxLabel tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_right_name1;
      LxLabel tvRightName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName1 == null) {
        break missingId;
      }

      id = R.id.tv_right_name2;
      LxLabel tvRightName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName2 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and llRoot refer to one object.
      return new ItemTypeMainPointTopBinding((RelativeLayout) rootView, commonTitle, ivCarBook,
          ivCarBuy, ivCarMaintenance, llRight, llRoot, operationSpace, rlFeeedMainPoint, rlLeft,
          rlRightBottom, rlRightTop, tvLeftName, tvRightName1, tvRightName2);
    }
    // For example, if the layout lacks rl_left, the seven lookups before it succeed, the break
    // leaves id equal to R.id.rl_left, and getResourceName turns it into the full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with a null field, is what keeps every
    // @NonNull field true to its annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
