/*
 * Binds the activity_invoicer_info layout, a RelativeLayout root holding sixteen required child
 * views, to public final fields. Control runs from inflate(inflater) to inflate(inflater, null,
 * false), which inflates the layout, optionally adds it to the parent and calls bind. Each of
 * these three static methods first asks PatchProxy.proxy and returns its result instead when
 * isSupported is true. bind resolves every id in a fixed order, and a binding exists only if all
 * sixteen views were found, so callers can use each field without null checks.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class InvoicerInfoBinding implements ViewBinding {
  /**
   * Handed to each PatchProxy.proxy call below; nothing in this class writes it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSendEmail;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final IconFontImageView ivClose;

  @NonNull
  public final LinearLayout llSendEmail;

  @NonNull
  public final RelativeLayout rlSee;

  @NonNull
  public final RelativeLayout rlTaxpayerNumber;

  @NonNull
  public final TextView tvCityTip;

  @NonNull
  public final TextView tvInvocieContent;

  @NonNull
  public final TextView tvInvociePhone;

  @NonNull
  public final TextView tvInvociePrices;

  @NonNull
  public final TextView tvInvocieStatus;

  @NonNull
  public final TextView tvInvocieTaxpayerNum;

  @NonNull
  public final TextView tvInvocieTitle;

  @NonNull
  public final TextView tvInvocieType;

  @NonNull
  public final TextView tvSee;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private InvoicerInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSendEmail,
      @NonNull LinearLayout contentView, @NonNull EditText etEmail,
      @NonNull IconFontImageView ivClose, @NonNull LinearLayout llSendEmail,
      @NonNull RelativeLayout rlSee, @NonNull RelativeLayout rlTaxpayerNumber,
      @NonNull TextView tvCityTip, @NonNull TextView tvInvocieContent,
      @NonNull TextView tvInvociePhone, @NonNull TextView tvInvociePrices,
      @NonNull TextView tvInvocieStatus, @NonNull TextView tvInvocieTaxpayerNum,
      @NonNull TextView tvInvocieTitle, @NonNull TextView tvInvocieType, @NonNull TextView tvSee) {
    this.rootView = rootView;
    this.btnSendEmail = btnSendEmail;
    this.contentView = contentView;
    this.etEmail = etEmail;
    this.ivClose = ivClose;
    this.llSendEmail = llSendEmail;
    this.rlSee = rlSee;
    this.rlTaxpayerNumber = rlTaxpayerNumber;
    this.tvCityTip = tvCityTip;
    this.tvInvocieContent = tvInvocieContent;
    this.tvInvociePhone = tvInvociePhone;
    this.tvInvociePrices = tvInvociePrices;
    this.tvInvocieStatus = tvInvocieStatus;
    this.tvInvocieTaxpayerNum = tvInvocieTaxpayerNum;
    this.tvInvocieTitle = tvInvocieTitle;
    this.tvInvocieType = tvInvocieType;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoicerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004308, new Class[]{LayoutInflater.class}, InvoicerInfoBinding.class);
    if (patchProxyResult.isSupported) {
      return (InvoicerInfoBinding) patchProxyResult.result;
    }
    // The default path passes a null parent, so the view is built without a parent's layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoicerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is boxed as a Byte in the argument array, 1 for true and 0 for false, while
    // the type array records Boolean.TYPE.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004309, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, InvoicerInfoBinding.class);
    if (patchProxyResult.isSupported) {
      return (InvoicerInfoBinding) patchProxyResult.result;
    }
    // The parent is given only for layout params; attachToRoot is false so that adding happens
    // below under the caller's flag.
    View root = inflater.inflate(R.layout.activity_invoicer_info, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoicerInfoBinding bind(@NonNull View rootView) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004310, new Class[]{View.class}, InvoicerInfoBinding.class);
    if (patchProxyResult.isSupported) {
      return (InvoicerInfoBinding) patchProxyResult.result;
    }
    // id always holds the last id tried, so after a break it names the view that was absent.
    int id;
    // Labeled block: any failed lookup breaks out to the error path instead of nesting sixteen
    // ifs.
    missingId: {
      id = R.id.btn_send_email;
      // The cast assumes the view with this id is a Button; a view of another type throws
      // ClassCastException here rather than a missing-view error.
      Button btnSendEmail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      IconFontImageView ivClose = (IconFontImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_send_email;
      LinearLayout llSendEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSendEmail == null) {
        break missingId;
      }

      id = R.id.rl_see;
      RelativeLayout rlSee = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlSee == null) {
        break missingId;
      }

      id = R.id.rl_taxpayer_number;
      RelativeLayout rlTaxpayerNumber = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTaxpayerNumber == null) {
        break missingId;
      }

      id = R.id.tv_city_tip;
      TextView tvCityTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCityTip == null) {
        break missingId;
      }

      id = R.id.tv_invocie_content;
      TextView tvInvocieContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvocieContent == null) {
        break missingId;
      }

      id = R.id.tv_invocie_phone;
      TextView tvInvociePhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvociePhone == null) {
        break missingId;
      }

      id = R.id.tv_invocie_prices;
      TextView tvInvociePrices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvociePrices == null) {
        break missingId;
      }

      id = R.id.tv_invocie_status;
      TextView tvInvocieStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvocieStatus == null) {
        break missingId;
      }

      id = R.id.tv_invocie_taxpayer_num;
      TextView tvInvocieTaxpayerNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvocieTaxpayerNum == null) {
        break missingId;
      }

      id = R.id.tv_invocie_title;
      TextView tvInvocieTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvocieTitle == null) {
        break missingId;
      }

      id = R.id.tv_invocie_type;
      TextView tvInvocieType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInvocieType == null) {
        break missingId;
      }

      id = R.id.tv_see;
      TextView tvSee = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root itself is cast to
      // RelativeLayout, so a root of another type throws ClassCastException.
      return new InvoicerInfoBinding((RelativeLayout) rootView, btnSendEmail, contentView, etEmail, ivClose, llSendEmail, rlSee, rlTaxpayerNumber, tvCityTip, tvInvocieContent, tvInvociePhone, tvInvociePrices, tvInvocieStatus, tvInvocieTaxpayerNum, tvInvocieTitle, tvInvocieType, tvSee);
    }
    // getResourceName turns the numeric id into its resource name. For example, if et_email were
    // absent, lookups stop after btn_send_email and content_view succeed, and the message names
    // et_email.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
