/*
 * Wraps an inflated banner item, a RelativeLayout root with five children: an image, an info
 * LinearLayout, a rounded RCRelativeLayout and two text views. inflate(inflater) calls
 * inflate(inflater, null, false), which inflates R.layout.item_operate_banner and passes the root
 * to bind; bind resolves every child and calls the private constructor. Before doing its own work,
 * each static method asks PatchProxy.proxy, using the shared changeQuickRedirect, and returns the
 * proxy's result when it reports isSupported.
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

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ItemOperateBannerBinding implements ViewBinding {
  /**
   * Read by every static factory of the class and passed to PatchProxy.proxy together with that
   * factory's argument types and numeric tag.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final UniversalView ivOperate;

  @NonNull
  public final LinearLayout llOperateInfo;

  @NonNull
  public final RCRelativeLayout rcRoot;

  @NonNull
  public final TextView tvOperateDesc;

  @NonNull
  public final TextView tvOperateTitle;

  private ItemOperateBannerBinding(@NonNull RelativeLayout rootView, @NonNull UniversalView ivOperate,
      @NonNull LinearLayout llOperateInfo, @NonNull RCRelativeLayout rcRoot,
      @NonNull TextView tvOperateDesc, @NonNull TextView tvOperateTitle) {
    this.root = rootView;
    this.ivOperate = ivOperate;
    this.llOperateInfo = llOperateInfo;
    this.rcRoot = rcRoot;
    this.tvOperateDesc = tvOperateDesc;
    this.tvOperateTitle = tvOperateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOperateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005229, new Class[]{LayoutInflater.class}, ItemOperateBannerBinding.class);
    if (result.isSupported) {
      return (ItemOperateBannerBinding) result.result;
    }
    // With a null parent the inflater has no container to build layout params from, so a caller
    // adding the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperateBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean argument travels to the proxy as a Byte, 1 for true and 0 for false.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005230, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemOperateBannerBinding.class);
    if (result.isSupported) {
      return (ItemOperateBannerBinding) result.result;
    }
    View root = inflater.inflate(R.layout.item_operate_banner, parent, false);
    // parent.addView is called directly, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperateBannerBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005231, new Class[]{View.class}, ItemOperateBannerBinding.class);
    if (result.isSupported) {
      return (ItemOperateBannerBinding) result.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss: if iv_operate is found but
      // ll_operate_info is not, id holds R.id.ll_operate_info at the break and the message ends
      // with a name of the form package:id/ll_operate_info; later views are not checked.
      UniversalView ivOperate = ViewBindings.findChildViewById(rootView, id = R.id.iv_operate);
      if (ivOperate == null) {
        break missingId;
      }

      LinearLayout llOperateInfo = ViewBindings.findChildViewById(rootView, id = R.id.ll_operate_info);
      if (llOperateInfo == null) {
        break missingId;
      }

      RCRelativeLayout rcRoot = ViewBindings.findChildViewById(rootView, id = R.id.rc_root);
      if (rcRoot == null) {
        break missingId;
      }

      TextView tvOperateDesc = ViewBindings.findChildViewById(rootView, id = R.id.tv_operate_desc);
      if (tvOperateDesc == null) {
        break missingId;
      }

      TextView tvOperateTitle = ViewBindings.findChildViewById(rootView, id = R.id.tv_operate_title);
      if (tvOperateTitle == null) {
        break missingId;
      }

      // rootView is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ItemOperateBannerBinding((RelativeLayout) rootView, ivOperate, llOperateInfo,
          rcRoot, tvOperateDesc, tvOperateTitle);
    }
    // Reached only through a break, so id is always assigned; getResourceName turns it into the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
