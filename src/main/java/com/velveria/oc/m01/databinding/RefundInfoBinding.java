/*
 * Binds activity_refund_info2, a RelativeLayout root whose ten required children become final
 * public fields: a confirm TextView, three EditTexts, a RelativeLayout, a scroll view, a toolbar,
 * an icon and two more TextViews. inflate(inflater) forwards with a null parent. The
 * three-argument inflate inflates without attaching, attaches on request and then calls bind. bind
 * finds every child by id before calling the private constructor. Each static method asks
 * PatchProxy.proxy first and returns a supported result instead of running its body.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.MyNestedScrollView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefundInfoBinding implements ViewBinding {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @NonNull
  private final RelativeLayout rootView;

  /** btn_confirm */
  @NonNull
  public final TextView confirmButton;

  /** ed_bank_name */
  @NonNull
  public final EditText bankNameEdit;

  /**
   * Bound from id ed_bank_nums.
   */
  @NonNull
  public final EditText bankNumsEdit;

  /** ed_card_names */
  @NonNull
  public final EditText cardNameEdit;

  /**
   * Bound from id rl_open_city.
   */
  @NonNull
  public final RelativeLayout openCityLayout;

  @NonNull
  public final MyNestedScrollView scrollView;

  /**
   * Bound from id tb_refund_info; this is the view.widget AmToolBar imported above.
   */
  @NonNull
  public final AmToolBar refundToolBar;

  /**
   * Bound from id tv_name_arrow; despite the tv prefix, bind types it as an IconFontImageView.
   */
  @NonNull
  public final IconFontImageView nameArrow;

  @NonNull
  public final TextView openCityText;

  /**
   * Bound from id tv_refund_supplement_tips.
   */
  @NonNull
  public final TextView supplementTips;

  /**
   * Parameters are positional and several share a type: three EditTexts and three TextViews.
   * Swapping arguments in bind's call still compiles but wires fields to the wrong views.
   */
  private RefundInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnConfirm,
      @NonNull EditText edBankName, @NonNull EditText edBankNums, @NonNull EditText edCardNames,
      @NonNull RelativeLayout rlOpenCity, @NonNull MyNestedScrollView scrollView,
      @NonNull AmToolBar tbRefundInfo, @NonNull IconFontImageView tvNameArrow,
      @NonNull TextView tvOpenCity, @NonNull TextView tvRefundSupplementTips) {
    this.rootView = rootView;
    this.confirmButton = btnConfirm;
    this.bankNameEdit = edBankName;
    this.bankNumsEdit = edBankNums;
    this.cardNameEdit = edCardNames;
    this.openCityLayout = rlOpenCity;
    this.scrollView = scrollView;
    this.refundToolBar = tbRefundInfo;
    this.nameArrow = tvNameArrow;
    this.openCityText = tvOpenCity;
    this.supplementTips = tvRefundSupplementTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004414,
        new Class[]{LayoutInflater.class}, RefundInfoBinding.class);
    if (result.isSupported) {
      return (RefundInfoBinding) result.result;
    }
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent,
        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004415,
        new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, RefundInfoBinding.class);
    if (result.isSupported) {
      return (RefundInfoBinding) result.result;
    }
    // attachToRoot false keeps the returned view as the layout root. attachToParent true requires
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_refund_info2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004416,
        new Class[]{View.class}, RefundInfoBinding.class);
    if (result.isSupported) {
      return (RefundInfoBinding) result.result;
    }
    // Lookups run in field order and stop at the first null, so only that id is reported. For
    // example, if ed_bank_nums and tv_open_city are both missing, the message names ed_bank_nums.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ed_bank_name;
      EditText edBankName = ViewBindings.findChildViewById(rootView, id);
      if (edBankName == null) {
        break missingId;
      }

      id = R.id.ed_bank_nums;
      EditText edBankNums = ViewBindings.findChildViewById(rootView, id);
      if (edBankNums == null) {
        break missingId;
      }

      id = R.id.ed_card_names;
      EditText edCardNames = ViewBindings.findChildViewById(rootView, id);
      if (edCardNames == null) {
        break missingId;
      }

      id = R.id.rl_open_city;
      RelativeLayout rlOpenCity = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenCity == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // The generic lookup is cast to the declared type, so a view with this id but of another
      // class fails with ClassCastException rather than the missing-view error.
      MyNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tb_refund_info;
      AmToolBar tbRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (tbRefundInfo == null) {
        break missingId;
      }

      id = R.id.tv_name_arrow;
      IconFontImageView tvNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvNameArrow == null) {
        break missingId;
      }

      id = R.id.tv_open_city;
      TextView tvOpenCity = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCity == null) {
        break missingId;
      }

      id = R.id.tv_refund_supplement_tips;
      TextView tvRefundSupplementTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSupplementTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root itself must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new RefundInfoBinding((RelativeLayout) rootView, btnConfirm, edBankName, edBankNums,
          edCardNames, rlOpenCity, scrollView, tbRefundInfo, tvNameArrow, tvOpenCity,
          tvRefundSupplementTips);
    }
    // getResourceName turns the stored id into its full resource name for the message. The failure
    // is raised as a NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
