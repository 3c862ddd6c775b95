/*
 * Wraps the item_unusaual_order layout, whose root is a LinearLayout, and exposes nine child views
 * plus the root as fields. The one-argument inflate passes a null parent and false to the
 * three-argument one, which inflates, optionally adds the result to the parent and hands it to
 * bind. bind looks up each child by id in a fixed order and throws on the first that is absent,
 * naming its resource. Every static entry point first asks PatchProxy and returns the proxy's
 * result instead when isSupported is set.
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

public final class ItemUnusualOrderBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Same object as llTotalComment; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivBlueClick;

  @NonNull
  public final LinearLayout llTotalComment;

  @NonNull
  public final RelativeLayout rlBlueClick;

  @NonNull
  public final RelativeLayout rlMoney;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvReserve;

  @NonNull
  public final TextView tvServiceStatus;

  @NonNull
  public final View viewNoReserve;

  private ItemUnusualOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView ivBlueClick,
      @NonNull LinearLayout llTotalComment, @NonNull RelativeLayout rlBlueClick,
      @NonNull RelativeLayout rlMoney, @NonNull TextView tvList, @NonNull TextView tvMoney,
      @NonNull TextView tvNumber, @NonNull TextView tvReserve, @NonNull TextView tvServiceStatus,
      @NonNull View viewNoReserve) {
    this.rootView = rootView;
    this.ivBlueClick = ivBlueClick;
    this.llTotalComment = llTotalComment;
    this.rlBlueClick = rlBlueClick;
    this.rlMoney = rlMoney;
    this.tvList = tvList;
    this.tvMoney = tvMoney;
    this.tvNumber = tvNumber;
    this.tvReserve = tvReserve;
    this.tvServiceStatus = tvServiceStatus;
    this.viewNoReserve = viewNoReserve;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnusualOrderBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
        5005510, new Class[]{LayoutInflater.class}, ItemUnusualOrderBinding.class);
    if (result.isSupported) {
      return (ItemUnusualOrderBinding) result.result;
    }
    // With no parent, inflation cannot build LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnusualOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean travels boxed as a Byte, 1 for true and 0 for false, while the class array still
    // names boolean.class.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005511,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemUnusualOrderBinding.class);
    if (result.isSupported) {
      return (ItemUnusualOrderBinding) result.result;
    }
    // Always inflated unattached, because inflating with attach set would return the parent, not
    // the item root that bind expects.
    View root = inflater.inflate(R.layout.item_unusaual_order, parent, false);
    if (attachToParent) {
      // parent may be null by its annotation, but attachToParent true with a null parent throws
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnusualOrderBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true,
        5005512, new Class[]{View.class}, ItemUnusualOrderBinding.class);
    if (result.isSupported) {
      return (ItemUnusualOrderBinding) result.result;
    }
    // Any missing view breaks out with its id for the error below.
    int id;
    // The block either returns a complete binding or is left by break, so the code after it runs
    // only for a missing view.
    missingId: {
      id = R.id.iv_blue_click;
      TextView ivBlueClick = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueClick == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      LinearLayout llTotalComment = (LinearLayout) rootView;

      // Lookups stop at the first miss; with rl_money and tv_list both absent, the message names
      // rl_money.
      id = R.id.rl_blue_click;
      RelativeLayout rlBlueClick = ViewBindings.findChildViewById(rootView, id);
      if (rlBlueClick == null) {
        break missingId;
      }

      id = R.id.rl_money;
      RelativeLayout rlMoney = ViewBindings.findChildViewById(rootView, id);
      if (rlMoney == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_reserve;
      TextView tvReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvReserve == null) {
        break missingId;
      }

      id = R.id.tv_service_status;
      TextView tvServiceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceStatus == null) {
        break missingId;
      }

      id = R.id.view_no_reserve;
      // Typed as plain View, so any widget with this id is accepted.
      View viewNoReserve = ViewBindings.findChildViewById(rootView, id);
      if (viewNoReserve == null) {
        break missingId;
      }

      return new ItemUnusualOrderBinding((LinearLayout) rootView, ivBlueClick, llTotalComment,
          rlBlueClick, rlMoney, tvList, tvMoney, tvNumber, tvReserve, tvServiceStatus,
          viewNoReserve);
    }
    // getResourceName gives the full package:type/entry name for the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
