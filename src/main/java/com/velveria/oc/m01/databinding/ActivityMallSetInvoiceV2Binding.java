/*
 * Wraps the invoice form layout R.layout.activity_mall_set_invoice_v2 in an object whose final
 * fields hold its toolbar, containers, input fields, labels and divider views, so callers use
 * fields instead of looking views up by id. The two inflate overloads build the view tree and pass
 * its root to bind. bind finds each child by its R.id, stops at the first one that is absent and
 * reports its resource name, and otherwise calls the private constructor with every view it found.
 * Each public static entry point first calls PatchProxy.proxy with the shared static
 * changeQuickRedirect, and returns that result instead of running its own body when the result
 * reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Instances exist only through bind, and every field is final, so one binding stays tied to one
 * view tree for its whole life. To reuse the layout, inflate again or call bind on another root;
 * an existing instance cannot be pointed at new views.
 */
public final class ActivityMallSetInvoiceV2Binding implements ViewBinding {
  /**
   * Static and shared by all three entry points, it is handed to PatchProxy.proxy on every call to
   * inflate or bind. Its value decides nothing here directly; only the isSupported flag of the
   * returned result changes which path runs.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Kept private and returned through getRoot. bind casts the view it is given to RelativeLayout
   * before storing it, so a layout whose root has another type fails with a ClassCastException,
   * and not with the missing-view error.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Toolbar widget from the project's own view package. bind looks it up first, so when this view
   * is absent the error names am_invoice even if other views are also missing.
   */
  @NonNull
  public final AmToolBar amInvoice;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clCompanyName;

  @NonNull
  public final ConstraintLayout clInvoiceNum;

  @NonNull
  public final ConstraintLayout clInvoiceRemarks;

  @NonNull
  public final ConstraintLayout clMail;

  @NonNull
  public final ConstraintLayout clNoAddress;

  @NonNull
  public final ConstraintLayout clPersonName;

  /**
   * The EditText fields hold the form's text inputs, looked up through ids that start with ed_.
   * Some ids keep the spelling "invocie", and the field names follow those ids exactly. Renaming a
   * field without changing its id in the layout, or the reverse, breaks the lookup in bind.
   */
  @NonNull
  public final EditText edBankNums;

  @NonNull
  public final EditText edCompanyName;

  @NonNull
  public final EditText edInvocieCompanyName;

  @NonNull
  public final EditText edInvocieEmail;

  @NonNull
  public final EditText edInvocieName;

  @NonNull
  public final EditText edInvocieNum;

  @NonNull
  public final EditText edInvoiceRemarks;

  @NonNull
  public final EditText edRegisterAddress;

  @NonNull
  public final EditText edRegisterBank;

  @NonNull
  public final EditText edRegisterPhone;

  @NonNull
  public final EditText edVatNum;

  /**
   * The LinearLayout fields group rows of the form. They include two entries, mallTipLayout and
   * tipLayout, whose ids use camel case rather than underscores, so their R.id names match the
   * field names directly.
   */
  @NonNull
  public final LinearLayout llInvoiceContent1;

  @NonNull
  public final LinearLayout llInvoiceContent2;

  @NonNull
  public final LinearLayout llInvoiceInfoFive;

  @NonNull
  public final LinearLayout llInvoiceInfoFour;

  @NonNull
  public final LinearLayout llInvoiceInfoOne;

  @NonNull
  public final LinearLayout llInvoiceInfoSix;

  @NonNull
  public final LinearLayout llInvoiceInfoThree;

  @NonNull
  public final LinearLayout llInvoiceInfoTwo;

  @NonNull
  public final LinearLayout llInvoiceInfoZero;

  @NonNull
  public final LinearLayout mallTipLayout;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * The TextView fields hold labels and tappable text such as tv_confirm. tvInvoiceTips has
   * variants 0, 1, 3 and 4 only, because bind looks up exactly those four ids.
   */
  @NonNull
  public final TextView tvAddAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvAddressPhone;

  @NonNull
  public final TextView tvBankNumber;

  @NonNull
  public final TextView tvCommpanyName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInvocieContent;

  @NonNull
  public final TextView tvInvoiceCompanyName;

  @NonNull
  public final TextView tvInvoiceEmail;

  @NonNull
  public final TextView tvInvoiceName;

  @NonNull
  public final TextView tvInvoiceNum;

  @NonNull
  public final TextView tvInvoiceRemarks;

  @NonNull
  public final TextView tvInvoiceTips0;

  @NonNull
  public final TextView tvInvoiceTips1;

  @NonNull
  public final TextView tvInvoiceTips3;

  @NonNull
  public final TextView tvInvoiceTips4;

  @NonNull
  public final TextView tvInvoiceTitle;

  @NonNull
  public final TextView tvInvoiceType;

  @NonNull
  public final TextView tvRegisterAddress;

  @NonNull
  public final TextView tvRegisterBank;

  @NonNull
  public final TextView tvRegisterPhone;

  @NonNull
  public final TextView tvVatNum;

  /**
   * Plain View references with no subtype, looked up as the last two ids in bind. A missing v_line
   * or v_spec is therefore reported only after every other view has been found.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vSpec;

  /**
   * Private so that the only way in is bind, which guarantees that every argument is non-null. The
   * parameter order must match the argument list of the return statement in bind exactly. Several
   * neighbouring parameters share a type, so swapping two of them still compiles but binds the
   * wrong view to a field.
   */
  private ActivityMallSetInvoiceV2Binding(@NonNull RelativeLayout rootView,
      @NonNull AmToolBar amInvoice, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clCompanyName, @NonNull ConstraintLayout clInvoiceNum,
      @NonNull ConstraintLayout clInvoiceRemarks, @NonNull ConstraintLayout clMail,
      @NonNull ConstraintLayout clNoAddress, @NonNull ConstraintLayout clPersonName,
      @NonNull EditText edBankNums, @NonNull EditText edCompanyName,
      @NonNull EditText edInvocieCompanyName, @NonNull EditText edInvocieEmail,
      @NonNull EditText edInvocieName, @NonNull EditText edInvocieNum,
      @NonNull EditText edInvoiceRemarks, @NonNull EditText edRegisterAddress,
      @NonNull EditText edRegisterBank, @NonNull EditText edRegisterPhone,
      @NonNull EditText edVatNum, @NonNull LinearLayout llInvoiceContent1,
      @NonNull LinearLayout llInvoiceContent2, @NonNull LinearLayout llInvoiceInfoFive,
      @NonNull LinearLayout llInvoiceInfoFour, @NonNull LinearLayout llInvoiceInfoOne,
      @NonNull LinearLayout llInvoiceInfoSix, @NonNull LinearLayout llInvoiceInfoThree,
      @NonNull LinearLayout llInvoiceInfoTwo, @NonNull LinearLayout llInvoiceInfoZero,
      @NonNull LinearLayout mallTipLayout, @NonNull LinearLayout tipLayout,
      @NonNull TextView tvAddAddress, @NonNull TextView tvAddress, @NonNull TextView tvAddressName,
      @NonNull TextView tvAddressPhone, @NonNull TextView tvBankNumber,
      @NonNull TextView tvCommpanyName, @NonNull TextView tvConfirm,
      @NonNull TextView tvInvocieContent, @NonNull TextView tvInvoiceCompanyName,
      @NonNull TextView tvInvoiceEmail, @NonNull TextView tvInvoiceName,
      @NonNull TextView tvInvoiceNum, @NonNull TextView tvInvoiceRemarks,
      @NonNull TextView tvInvoiceTips0, @NonNull TextView tvInvoiceTips1,
      @NonNull TextView tvInvoiceTips3, @NonNull TextView tvInvoiceTips4,
      @NonNull TextView tvInvoiceTitle, @NonNull TextView tvInvoiceType,
      @NonNull TextView tvRegisterAddress, @NonNull TextView tvRegisterBank,
      @NonNull TextView tvRegisterPhone, @NonNull TextView tvVatNum, @NonNull View vLine,
      @NonNull View vSpec) {
    // Plain assignments with no checks or copies; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.amInvoice = amInvoice;
    this.clAddress = clAddress;
    this.clCompanyName = clCompanyName;
    this.clInvoiceNum = clInvoiceNum;
    this.clInvoiceRemarks = clInvoiceRemarks;
    this.clMail = clMail;
    this.clNoAddress = clNoAddress;
    this.clPersonName = clPersonName;
    this.edBankNums = edBankNums;
    this.edCompanyName = edCompanyName;
    this.edInvocieCompanyName = edInvocieCompanyName;
    this.edInvocieEmail = edInvocieEmail;
    this.edInvocieName = edInvocieName;
    this.edInvocieNum = edInvocieNum;
    this.edInvoiceRemarks = edInvoiceRemarks;
    this.edRegisterAddress = edRegisterAddress;
    this.edRegisterBank = edRegisterBank;
    this.edRegisterPhone = edRegisterPhone;
    this.edVatNum = edVatNum;
    this.llInvoiceContent1 = llInvoiceContent1;
    this.llInvoiceContent2 = llInvoiceContent2;
    this.llInvoiceInfoFive = llInvoiceInfoFive;
    this.llInvoiceInfoFour = llInvoiceInfoFour;
    this.llInvoiceInfoOne = llInvoiceInfoOne;
    this.llInvoiceInfoSix = llInvoiceInfoSix;
    this.llInvoiceInfoThree = llInvoiceInfoThree;
    this.llInvoiceInfoTwo = llInvoiceInfoTwo;
    this.llInvoiceInfoZero = llInvoiceInfoZero;
    this.mallTipLayout = mallTipLayout;
    this.tipLayout = tipLayout;
    this.tvAddAddress = tvAddAddress;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvAddressPhone = tvAddressPhone;
    this.tvBankNumber = tvBankNumber;
    this.tvCommpanyName = tvCommpanyName;
    this.tvConfirm = tvConfirm;
    this.tvInvocieContent = tvInvocieContent;
    this.tvInvoiceCompanyName = tvInvoiceCompanyName;
    this.tvInvoiceEmail = tvInvoiceEmail;
    this.tvInvoiceName = tvInvoiceName;
    this.tvInvoiceNum = tvInvoiceNum;
    this.tvInvoiceRemarks = tvInvoiceRemarks;
    this.tvInvoiceTips0 = tvInvoiceTips0;
    this.tvInvoiceTips1 = tvInvoiceTips1;
    this.tvInvoiceTips3 = tvInvoiceTips3;
    this.tvInvoiceTips4 = tvInvoiceTips4;
    this.tvInvoiceTitle = tvInvoiceTitle;
    this.tvInvoiceType = tvInvoiceType;
    this.tvRegisterAddress = tvRegisterAddress;
    this.tvRegisterBank = tvRegisterBank;
    this.tvRegisterPhone = tvRegisterPhone;
    this.tvVatNum = tvVatNum;
    this.vLine = vLine;
    this.vSpec = vSpec;
  }

  /**
   * Satisfies ViewBinding by returning the layout root with the narrower RelativeLayout type. An
   * activity can pass it straight to setContentView, or a caller can add it to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent. Unless the proxy takes over, it delegates to the
   * three-argument inflate with a null parent and attachToParent false. The root therefore gets no
   * layout params from a parent and stays detached.
   */
  @NonNull
  public static ActivityMallSetInvoiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    // The argument array, the Class array and the number passed here identify this overload to
    // PatchProxy.proxy. Each entry point passes its own number and signature, so the three calls
    // are not interchangeable when copied.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater},null, changeQuickRedirect, true, 5004338, new Class[]{LayoutInflater.class},ActivityMallSetInvoiceV2Binding.class);
    // When the proxy reports isSupported, its result is cast and returned as is, and neither
    // inflation nor lookup happens. The caller then gets whatever object the proxy supplied.
    if (proxyResult.isSupported) {
      return (ActivityMallSetInvoiceV2Binding)proxyResult.result;
    }

    // Passing null with false keeps the later parent.addView call from running, so the null parent
    // is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally attaches it to parent. attachToParent true needs a non-null
   * parent, because the parent is used directly for addView.
   */
  @NonNull
  public static ActivityMallSetInvoiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits in the Object array,
    // while the Class array still declares boolean.class for that position.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)},null, changeQuickRedirect, true, 5004339, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},ActivityMallSetInvoiceV2Binding.class);
    if (proxyResult.isSupported) {
      return (ActivityMallSetInvoiceV2Binding)proxyResult.result;
    }

    // false is always passed to the inflater, even when attaching is wanted. With true,
    // LayoutInflater returns the parent rather than the inflated layout root, and bind would then
    // search the wrong view and cast it to RelativeLayout. Passing parent still lets the inflater
    // build layout params from it.
    View root = inflater.inflate(R.layout.activity_mall_set_invoice_v2, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind, so a missing view in bind throws only
      // after root has already been added to parent.
      parent.addView(root);
    }
    // bind receives the layout root, never the parent, whichever way attachToParent was set.
    return bind(root);
  }

  /**
   * Builds a binding over a view tree that already exists, for example one inflated elsewhere. It
   * throws NullPointerException naming the first absent id, and ClassCastException if rootView is
   * not a RelativeLayout or a found view has a different type than its field.
   */
  @NonNull
  public static ActivityMallSetInvoiceV2Binding bind(@NonNull View rootView) {
    // Same proxy check as in inflate, with this overload's own number and a View.class signature.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {rootView},null, changeQuickRedirect, true, 5004340, new Class[]{View.class},ActivityMallSetInvoiceV2Binding.class);
    if (proxyResult.isSupported) {
      return (ActivityMallSetInvoiceV2Binding)proxyResult.result;
    }

    // The first missing view breaks out with its id kept for the error message.
    int id;
    // Labeled block: every lookup that fails breaks out to the code after the block, and the only
    // way to leave the block normally is the return. Reaching the throw below therefore always
    // means that id holds the id whose lookup just returned null.
    missingId: {
      // id is assigned before each search so that it already names the view when the null check
      // breaks out. For example, if cl_mail is absent, id is still R.id.cl_mail at the break, and
      // the message carries that resource's name.
      id = R.id.am_invoice;
      // ViewBindings.findChildViewById searches beneath rootView and returns null when nothing
      // matches. The generic return type is inferred from the local variable, so a layout view
      // whose id matches but whose class differs fails with a cast error here.
      AmToolBar amInvoice = ViewBindings.findChildViewById(rootView, id);
      if (amInvoice == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_company_name;
      ConstraintLayout clCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (clCompanyName == null) {
        break missingId;
      }

      id = R.id.cl_invoice_num;
      ConstraintLayout clInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceNum == null) {
        break missingId;
      }

      id = R.id.cl_invoice_remarks;
      ConstraintLayout clInvoiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (clInvoiceRemarks == null) {
        break missingId;
      }

      id = R.id.cl_mail;
      ConstraintLayout clMail = ViewBindings.findChildViewById(rootView, id);
      if (clMail == null) {
        break missingId;
      }

      id = R.id.cl_no_address;
      ConstraintLayout clNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (clNoAddress == null) {
        break missingId;
      }

      id = R.id.cl_person_name;
      ConstraintLayout clPersonName = ViewBindings.findChildViewById(rootView, id);
      if (clPersonName == null) {
        break missingId;
      }

      id = R.id.ed_bank_nums;
      EditText edBankNums = ViewBindings.findChildViewById(rootView, id);
      if (edBankNums == null) {
        break missingId;
      }

      id = R.id.ed_company_name;
      EditText edCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edCompanyName == null) {
        break missingId;
      }

      id = R.id.ed_invocie_company_name;
      EditText edInvocieCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (edInvocieCompanyName == null) {
        break missingId;
      }

      id = R.id.ed_invocie_email;
      EditText edInvocieEmail = ViewBindings.findChildViewById(rootView, id);
      if (edInvocieEmail == null) {
        break missingId;
      }

      id = R.id.ed_invocie_name;
      EditText edInvocieName = ViewBindings.findChildViewById(rootView, id);
      if (edInvocieName == null) {
        break missingId;
      }

      id = R.id.ed_invocie_num;
      EditText edInvocieNum = ViewBindings.findChildViewById(rootView, id);
      if (edInvocieNum == null) {
        break missingId;
      }

      id = R.id.ed_invoice_remarks;
      EditText edInvoiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (edInvoiceRemarks == null) {
        break missingId;
      }

      id = R.id.ed_register_address;
      EditText edRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (edRegisterAddress == null) {
        break missingId;
      }

      id = R.id.ed_register_bank;
      EditText edRegisterBank = ViewBindings.findChildViewById(rootView, id);
      if (edRegisterBank == null) {
        break missingId;
      }

      id = R.id.ed_register_phone;
      EditText edRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (edRegisterPhone == null) {
        break missingId;
      }

      id = R.id.ed_vat_num;
      EditText edVatNum = ViewBindings.findChildViewById(rootView, id);
      if (edVatNum == null) {
        break missingId;
      }

      id = R.id.ll_invoice_content1;
      LinearLayout llInvoiceContent1 = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceContent1 == null) {
        break missingId;
      }

      id = R.id.ll_invoice_content2;
      LinearLayout llInvoiceContent2 = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceContent2 == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info_five;
      LinearLayout llInvoiceInfoFive = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceInfoFive == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info_four;
      LinearLayout llInvoiceInfoFour = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceInfoFour == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info_one;
      LinearLayout llInvoiceInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceInfoOne == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info_six;
      LinearLayout llInvoiceInfoSix = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceInfoSix == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info_three;
      LinearLayout llInvoiceInfoThree = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceInfoThree == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info_two;
      LinearLayout llInvoiceInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceInfoTwo == null) {
        break missingId;
      }

      id = R.id.ll_invoice_info_zero;
      LinearLayout llInvoiceInfoZero = ViewBindings.findChildViewById(rootView, id);
      if (llInvoiceInfoZero == null) {
        break missingId;
      }

      // The lookups proceed in the order of the constructor's parameters. The earliest absent id
      // in that order is the one reported, even when several are missing.
      id = R.id.mallTipLayout;
      LinearLayout mallTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (mallTipLayout == null) {
        break missingId;
      }

      id = R.id.tipLayout;
      LinearLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_add_address;
      TextView tvAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_address_phone;
      TextView tvAddressPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressPhone == null) {
        break missingId;
      }

      id = R.id.tv_bank_number;
      TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNumber == null) {
        break missingId;
      }

      id = R.id.tv_commpany_name;
      TextView tvCommpanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommpanyName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_invocie_content;
      TextView tvInvocieContent = ViewBindings.findChildViewById(rootView, id);
      if (tvInvocieContent == null) {
        break missingId;
      }

      id = R.id.tv_invoice_company_name;
      TextView tvInvoiceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_email;
      TextView tvInvoiceEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceEmail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_name;
      TextView tvInvoiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceName == null) {
        break missingId;
      }

      id = R.id.tv_invoice_num;
      TextView tvInvoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceNum == null) {
        break missingId;
      }

      id = R.id.tv_invoice_remarks;
      TextView tvInvoiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceRemarks == null) {
        break missingId;
      }

      // Only tips ids 0, 1, 3 and 4 are required here. A view with any other tips id in the layout
      // is not bound and does not cause a failure.
      id = R.id.tv_invoice_tips_0;
      TextView tvInvoiceTips0 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTips0 == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tips_1;
      TextView tvInvoiceTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTips1 == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tips_3;
      TextView tvInvoiceTips3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTips3 == null) {
        break missingId;
      }

      id = R.id.tv_invoice_tips_4;
      TextView tvInvoiceTips4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceTips4 == null) {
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

      id = R.id.tv_register_address;
      TextView tvRegisterAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterAddress == null) {
        break missingId;
      }

      id = R.id.tv_register_bank;
      TextView tvRegisterBank = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterBank == null) {
        break missingId;
      }

      id = R.id.tv_register_phone;
      TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterPhone == null) {
        break missingId;
      }

      id = R.id.tv_vat_num;
      TextView tvVatNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVatNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Last required lookup. Only after it succeeds does control reach the return, and with it
      // the constructor.
      id = R.id.v_spec;
      View vSpec = ViewBindings.findChildViewById(rootView, id);
      if (vSpec == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every child has been found. A root of
      // the wrong type therefore fails only once all the child lookups have passed.
      return new ActivityMallSetInvoiceV2Binding((RelativeLayout) rootView, amInvoice, clAddress,
          clCompanyName, clInvoiceNum, clInvoiceRemarks, clMail, clNoAddress, clPersonName,
          edBankNums, edCompanyName, edInvocieCompanyName, edInvocieEmail, edInvocieName, edInvocieNum,
          edInvoiceRemarks, edRegisterAddress, edRegisterBank, edRegisterPhone, edVatNum,
          llInvoiceContent1, llInvoiceContent2, llInvoiceInfoFive, llInvoiceInfoFour, llInvoiceInfoOne,
          llInvoiceInfoSix, llInvoiceInfoThree, llInvoiceInfoTwo, llInvoiceInfoZero, mallTipLayout,
          tipLayout, tvAddAddress, tvAddress, tvAddressName, tvAddressPhone, tvBankNumber,
          tvCommpanyName, tvConfirm, tvInvocieContent, tvInvoiceCompanyName, tvInvoiceEmail,
          tvInvoiceName, tvInvoiceNum, tvInvoiceRemarks, tvInvoiceTips0, tvInvoiceTips1, tvInvoiceTips3,
          tvInvoiceTips4, tvInvoiceTitle, tvInvoiceType, tvRegisterAddress, tvRegisterBank,
          tvRegisterPhone, tvVatNum, vLine, vSpec);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:type/entry, so the message shows a readable id rather than a number. If the id had
    // no resource entry, this call would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to signal a layout that does not match this binding. Callers
    // that catch it can read the missing id's name from the message, which is the fixed text
    // followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
