/*
 * Binds the views of the activity_set_invoice_info layout to typed final fields, so callers can
 * reach the toolbar, the two text inputs, the radio group with its two buttons, and the labels and
 * divider lines without doing their own lookups. Both inflate overloads lead to bind, which looks
 * up every required child by id and builds the object only if all of them exist; otherwise it
 * throws with the resource name of the missing id. Each of the three static factories first hands
 * its arguments to PatchProxy.proxy with the shared changeQuickRedirect field, and returns the
 * proxy's result instead of running its own body whenever that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class ActivitySetInvoiceInfoBinding implements ViewBinding {
  /**
   * Shared by the three static factories, each of which reads it into a local and passes it to
   * PatchProxy.proxy; nothing in this class assigns it, so its value comes from outside.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The layout's top view, the same object bind received, cast to LinearLayout; getRoot hands it
   * out.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and every public view field below are assigned once by the private constructor,
   * which bind reaches only after each lookup found its view, so none of them is ever null on a
   * constructed binding.
   */
  @NonNull
  public final AmToolBar amInvoice;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edTaxpayerNum;

  @NonNull
  public final RadioButton rbBuyCarCompany;

  @NonNull
  public final RadioButton rbBuyCarPer;

  @NonNull
  public final RadioGroup rgInvoiceTitle;

  @NonNull
  public final RelativeLayout rlInvoiceTitle;

  @NonNull
  public final RelativeLayout rlInvoiceType;

  @NonNull
  public final LinearLayout rlTaxpayerNumber;

  @NonNull
  public final TextView tvInviceTips;

  @NonNull
  public final TextView tvInvocie;

  @NonNull
  public final TextView tvInvoiceTip;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTaxpayerNumber;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * Private, so a binding can be created only through bind, directly or via inflate; it stores the
   * arguments without checks because bind has already verified each one.
   */
  private ActivitySetInvoiceInfoBinding(@NonNull LinearLayout rootView, @NonNull AmToolBar amInvoice,
      @NonNull EditText edName, @NonNull EditText edTaxpayerNum,
      @NonNull RadioButton rbBuyCarCompany, @NonNull RadioButton rbBuyCarPer,
      @NonNull RadioGroup rgInvoiceTitle, @NonNull RelativeLayout rlInvoiceTitle,
      @NonNull RelativeLayout rlInvoiceType, @NonNull LinearLayout rlTaxpayerNumber,
      @NonNull TextView tvInviceTips, @NonNull TextView tvInvocie, @NonNull TextView tvInvoiceTip,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvInvoiceType, @NonNull TextView tvName,
      @NonNull TextView tvTaxpayerNumber, @NonNull View vLine, @NonNull View vLine2) {
    this.rootView = rootView;
    this.amInvoice = amInvoice;
    this.edName = edName;
    this.edTaxpayerNum = edTaxpayerNum;
    this.rbBuyCarCompany = rbBuyCarCompany;
    this.rbBuyCarPer = rbBuyCarPer;
    this.rgInvoiceTitle = rgInvoiceTitle;
    this.rlInvoiceTitle = rlInvoiceTitle;
    this.rlInvoiceType = rlInvoiceType;
    this.rlTaxpayerNumber = rlTaxpayerNumber;
    this.tvInviceTips = tvInviceTips;
    this.tvInvocie = tvInvocie;
    this.tvInvoiceTip = tvInvoiceTip;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvInvoiceType = tvInvoiceType;
    this.tvName = tvName;
    this.tvTaxpayerNumber = tvTaxpayerNumber;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the tree whose descendants the public fields point into; no lookup
    // runs again.
    return rootView;
  }

  @NonNull
  public static ActivitySetInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    ChangeQuickRedirect changeQuickRedirect = ActivitySetInvoiceInfoBinding.changeQuickRedirect;
    // The arguments go in as an Object array, with their declared types in a parallel Class array
    // and the return type last; null stands in for an instance because the method is static, and
    // the number is this method's own, different from the ones the other two factories pass.
    PatchProxyResult proxy = PatchProxy.proxy(
      new Object[]{inflater}, null, changeQuickRedirect, true, 5004456,
      new Class[]{LayoutInflater.class}, ActivitySetInvoiceInfoBinding.class);
    // When the proxy reports support, its result is cast and returned, and none of the normal
    // inflation runs.
    if (proxy.isSupported) {
      return (ActivitySetInvoiceInfoBinding) proxy.result;
    }
    // Same as calling the three-argument overload with a null parent and no attaching, so the root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetInvoiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    ChangeQuickRedirect changeQuickRedirect = ActivitySetInvoiceInfoBinding.changeQuickRedirect;
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits in the Object array
    // alongside the other arguments.
    PatchProxyResult proxy = PatchProxy.proxy(
      new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004457,
      new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivitySetInvoiceInfoBinding.class);
    if (proxy.isSupported) {
      return (ActivitySetInvoiceInfoBinding) proxy.result;
    }
    // The inflater is always told not to attach, even when attachToParent is true; parent is still
    // passed so the root's layout params are built for that parent's type, and any attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_set_invoice_info, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding's getRoot is this freshly inflated view, whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySetInvoiceInfoBinding bind(@NonNull View rootView) {
    ChangeQuickRedirect changeQuickRedirect = ActivitySetInvoiceInfoBinding.changeQuickRedirect;
    PatchProxyResult proxy = PatchProxy.proxy(
      new Object[]{rootView}, null, changeQuickRedirect, true, 5004458,
      new Class[]{View.class}, ActivitySetInvoiceInfoBinding.class);
    if (proxy.isSupported) {
      return (ActivitySetInvoiceInfoBinding) proxy.result;
    }
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; the block
    // itself ends in a return, so reaching the code after it always means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view, so only that view is
      // reported even if several are missing; for example, if ed_name and v_line are both absent,
      // id still holds R.id.ed_name when the block is left.
      id = R.id.am_invoice;
      // findChildViewById searches the root's descendants, not the root itself; a view found under
      // this id but of another class fails the assignment with ClassCastException rather than
      // taking the null path.
      AmToolBar amInvoice = ViewBindings.findChildViewById(rootView, id);
      if (amInvoice == null) {
        break missingId;
      }

      id = R.id.ed_name;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_taxpayer_num;
      EditText edTaxpayerNum = ViewBindings.findChildViewById(rootView, id);
      if (edTaxpayerNum == null) {
        break missingId;
      }

      id = R.id.rb_buy_car_company;
      RadioButton rbBuyCarCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyCarCompany == null) {
        break missingId;
      }

      id = R.id.rb_buy_car_per;
      RadioButton rbBuyCarPer = ViewBindings.findChildViewById(rootView, id);
      if (rbBuyCarPer == null) {
        break missingId;
      }

      id = R.id.rg_invoice_title;
      RadioGroup rgInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.rl_invoice_title;
      RelativeLayout rlInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.rl_invoice_type;
      RelativeLayout rlInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (rlInvoiceType == null) {
        break missingId;
      }

      id = R.id.rl_taxpayer_number;
      LinearLayout rlTaxpayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlTaxpayerNumber == null) {
        break missingId;
      }

      id = R.id.tv_invice_tips;
      TextView tvInviceTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInviceTips == null) {
        break missingId;
      }

      id = R.id.tv_invocie;
      TextView tvInvocie = ViewBindings.findChildViewById(rootView, id);
      if (tvInvocie == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tip;
      TextView tvInvoiceTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTip == null) {
        break missingId;
      }

      id = R.id.tv_invoice_title;
      TextView tvInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_taxpayer_number;
      TextView tvTaxpayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxpayerNumber == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so bind throws ClassCastException for a root of
      // another type, even after every child lookup succeeded.
      return new ActivitySetInvoiceInfoBinding((LinearLayout) rootView, amInvoice, edName,
          edTaxpayerNum, rbBuyCarCompany, rbBuyCarPer, rgInvoiceTitle, rlInvoiceTitle,
          rlInvoiceType, rlTaxpayerNumber, tvInviceTips, tvInvocie, tvInvoiceTip, tvInvoiceTitle,
          tvInvoiceType, tvName, tvTaxpayerNumber, vLine, vLine2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // local reuses the label's name, which Java allows because labels and variables live in
    // separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name, so callers never
    // get back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
