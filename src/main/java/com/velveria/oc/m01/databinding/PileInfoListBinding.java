/*
 * Binds item_pile_info_list, a layout rooted at a RelativeLayout, to typed references: one
 * UniversalView, two containers and four text views. The inflate overloads produce a root view and
 * hand it to bind, and bind can also take a root inflated elsewhere. bind looks up each id in
 * order and casts the root once for the public rootView field. It throws a NullPointerException
 * naming the first id it cannot find. For every instance bind creates, the private rootLayout
 * returned by getRoot and the public rootView field are the same object. Each static entry point
 * first gives PatchProxy the chance to supply the result.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PileInfoListBinding implements ViewBinding {
  /**
   * Static hook consulted at the top of both inflate overloads and bind. No instance method reads
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Backs getRoot. bind fills it from the same cast root as the public rootView field.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final UniversalView ivChargingPile;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RCRelativeLayout rlOnePicRoot;

  /**
   * Not found by child lookup: bind stores the root itself here, so rootView == getRoot() for each
   * instance bind creates.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvChargingNum;

  @NonNull
  public final TextView tvChargingPrices;

  @NonNull
  public final TextView tvChargingSub;

  @NonNull
  public final TextView tvChargingTitle;

  /**
   * Argument order matters. The first RelativeLayout becomes the getRoot value and the fifth
   * becomes the public rootView field, and bind passes the same root for both.
   */
  private PileInfoListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull UniversalView ivChargingPile, @NonNull RelativeLayout rlName,
      @NonNull RCRelativeLayout rlOnePicRoot, @NonNull RelativeLayout rootView,
      @NonNull TextView tvChargingNum, @NonNull TextView tvChargingPrices,
      @NonNull TextView tvChargingSub, @NonNull TextView tvChargingTitle) {
    this.rootLayout = rootLayout;
    this.ivChargingPile = ivChargingPile;
    this.rlName = rlName;
    this.rlOnePicRoot = rlOnePicRoot;
    this.rootView = rootView;
    this.tvChargingNum = tvChargingNum;
    this.tvChargingPrices = tvChargingPrices;
    this.tvChargingSub = tvChargingSub;
    this.tvChargingTitle = tvChargingTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static PileInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005271, new Class[]{LayoutInflater.class}, PileInfoListBinding.class);
    if (patchProxyResult.isSupported) {
      return (PileInfoListBinding) patchProxyResult.result;
    }
    // Delegates with a null parent and no attaching, so no parent-generated layout params are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PileInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005272, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, PileInfoListBinding.class);
    if (patchProxyResult.isSupported) {
      return (PileInfoListBinding) patchProxyResult.result;
    }
    // Inflated detached so that inflate returns the item root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_pile_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PileInfoListBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005273, new Class[]{View.class}, PileInfoListBinding.class);
    if (patchProxyResult.isSupported) {
      return (PileInfoListBinding) patchProxyResult.result;
    }
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw, with id left
    // at the lookup that failed.
    missingId: {
      id = R.id.iv_charging_pile;
      UniversalView ivChargingPile = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingPile == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_one_pic_root;
      RCRelativeLayout rlOnePicRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlOnePicRoot == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, but only if
      // iv_charging_pile, rl_name and rl_one_pic_root were all found first. Otherwise the
      // missing-view exception is thrown instead.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.tv_charging_num;
      TextView tvChargingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingNum == null) {
        break missingId;
      }

      id = R.id.tv_charging_prices;
      TextView tvChargingPrices = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingPrices == null) {
        break missingId;
      }

      id = R.id.tv_charging_sub;
      TextView tvChargingSub = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingSub == null) {
        break missingId;
      }

      id = R.id.tv_charging_title;
      TextView tvChargingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingTitle == null) {
        break missingId;
      }

      // (RelativeLayout) rootView and rootRelativeLayout are the same reference. They fill
      // rootLayout and the public rootView field respectively.
      return new PileInfoListBinding((RelativeLayout) rootView, ivChargingPile, rlName,
          rlOnePicRoot, rootRelativeLayout, tvChargingNum, tvChargingPrices, tvChargingSub, tvChargingTitle);
    }
    // Maps the integer id that the failed lookup left behind back to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
