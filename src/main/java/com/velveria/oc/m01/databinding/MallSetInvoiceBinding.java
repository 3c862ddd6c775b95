/*
 * Holds typed references to the views of the activity_mall_set_invoice layout, whose root is a
 * RelativeLayout. Callers get an instance from inflate, which inflates that layout and hands its
 * root to bind, or from bind directly with a root they already have. bind looks up every child by
 * its R.id in a fixed order and builds the binding only when all of them are found; the first
 * missing one ends the lookup with a NullPointerException that names that ID. Each of the three
 * static factories first offers its arguments to PatchProxy.proxy, and it returns the proxy's
 * result instead of running its own body whenever that result reports isSupported.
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

public final class MallSetInvoiceBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class and shared by all instances.
   * Through the proxy, it decides whether a factory runs its own body. Nothing in this class
   * assigns it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Every public view field is final, is set once in the private constructor and is never null,
   * because bind returns an instance only after each lookup has produced a view.
   */
  @NonNull
  public final AmToolBar amInvoice;

  @NonNull
  public final TextView channelCount;

  /**
   * The ConstraintLayout fields hold container views from the layout, filled from the IDs with the
   * matching snake_case names, for example cl_no_address for clNoAddress.
   */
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
   * The EditText fields are the editable inputs. Each is filled from the ID whose snake_case name
   * matches it letter for letter, as bind shows with ed_invocie_email for edInvocieEmail.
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
   * The LinearLayout fields are looked up like the others. Their order in the constructor follows
   * the field order, not the numbering in their names.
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
  public final RelativeLayout rlChannelCount;

  /**
   * The TextView fields are found by ID like every other view and are typed only as TextView. Any
   * more specific class used in the layout is not visible through these fields without a cast.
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
   * Typed as plain View, so only View methods are available on vLine and vSpec without a cast.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vSpec;

  /**
   * Private root returned by getRoot. It is the same object bind received, cast to RelativeLayout,
   * so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the argument list in bind exactly: many parameters share a
   * type, and two swapped views of the same type would still compile and bind the wrong widgets.
   */
  private MallSetInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull AmToolBar amInvoice,
      @NonNull TextView channelCount, @NonNull ConstraintLayout clAddress,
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
      @NonNull RelativeLayout rlChannelCount, @NonNull TextView tvAddAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressName,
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
    // Stores the root first. Each remaining assignment copies a parameter into the field of the
    // same name, with no checks, since bind has already done them.
    this.rootView = rootView;
    this.amInvoice = amInvoice;
    this.channelCount = channelCount;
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
    this.rlChannelCount = rlChannelCount;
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

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the stored root, which is the object inflate created or
    // the one the caller passed to bind.
    return rootView;
  }

  /**
   * Builds a binding over a root view that is already inflated, by finding each required child by
   * ID with ViewBindings.findChildViewById. Throws NullPointerException if any ID is not found,
   * and ClassCastException if rootView is not a RelativeLayout.
   */
  @NonNull
  public static MallSetInvoiceBinding bind(@NonNull View rootView) {
    // Offers the call to PatchProxy with the argument array, a null instance because the method is
    // static, the shared hook, true for static, a number that differs for each of the three
    // factories, and the parameter and return types. If the result reports isSupported, that
    // object is returned and no lookup happens.
    PatchProxyResult result=PatchProxy.proxy(new Object[]{rootView},null,changeQuickRedirect,true,5004337,new Class[]{View.class},MallSetInvoiceBinding.class);
if(result.isSupported){return (MallSetInvoiceBinding)result.result;}
    // Declared outside the labeled block so that, after a break, id still holds the ID whose
    // lookup failed. Each step below sets id before looking up its view.
    int id;
    // Labeled block used as an early exit. Any break skips the return and lands on the error path,
    // so reaching the return means every lookup produced a view.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing ID is ever
      // reported. For example, if both cl_mail and tv_confirm were absent, the exception would
      // name cl_mail, because it is checked earlier.
      id = R.id.am_invoice;
      AmToolBar amInvoice = ViewBindings.findChildViewById(rootView, id);
      if (amInvoice == null) {
        break missingId;
      }

      id = R.id.channel_count;
      TextView channelCount = ViewBindings.findChildViewById(rootView, id);
      if (channelCount == null) {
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

      // The result of findChildViewById is assigned to the declared type without a cast. If the
      // view under this ID had an incompatible class, the failure would surface here as a
      // ClassCastException rather than through the missing-ID path.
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

      // rlChannelCount is a RelativeLayout nested inside the root. Its lookup is separate from the
      // cast of the root itself at the end of the block.
      id = R.id.rl_channel_count;
      RelativeLayout rlChannelCount = ViewBindings.findChildViewById(rootView, id);
      if (rlChannelCount == null) {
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

      // The last two lookups accept any View subclass, so only absence, not the widget type, can
      // fail them.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_spec;
      View vSpec = ViewBindings.findChildViewById(rootView, id);
      if (vSpec == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. Casts rootView to RelativeLayout; a root of any
      // other type passes every lookup but fails here with ClassCastException.
      return new MallSetInvoiceBinding((RelativeLayout) rootView, amInvoice, channelCount, clAddress,
          clCompanyName, clInvoiceNum, clInvoiceRemarks, clMail, clNoAddress, clPersonName,
          edBankNums, edCompanyName, edInvocieCompanyName, edInvocieEmail, edInvocieName,
          edInvocieNum, edInvoiceRemarks, edRegisterAddress, edRegisterBank, edRegisterPhone,
          edVatNum, llInvoiceContent1, llInvoiceContent2, llInvoiceInfoFive, llInvoiceInfoFour,
          llInvoiceInfoOne, llInvoiceInfoSix, llInvoiceInfoThree, llInvoiceInfoTwo,
          llInvoiceInfoZero, rlChannelCount, tvAddAddress, tvAddress, tvAddressName, tvAddressPhone,
          tvBankNumber, tvCommpanyName, tvConfirm, tvInvocieContent, tvInvoiceCompanyName,
          tvInvoiceEmail, tvInvoiceName, tvInvoiceNum, tvInvoiceRemarks, tvInvoiceTips0,
          tvInvoiceTips1, tvInvoiceTips3, tvInvoiceTips4, tvInvoiceTitle, tvInvoiceType,
          tvRegisterAddress, tvRegisterBank, tvRegisterPhone, tvVatNum, vLine, vSpec);
    }
    // getResourceName turns the integer ID into its full package:type/entry resource name, so the
    // message shows the ID as written in resources. It throws Resources.NotFoundException if id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block. A layout lacking any required view
    // fails at bind time instead of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Convenience form that inflates with no parent and no attaching. With no parent, the root's
   * layout_ attributes are not turned into LayoutParams at inflation.
   */
  @NonNull
  public static MallSetInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Offered to the proxy under its own number. If not supported, it falls through to the
    // three-argument overload, which makes its own proxy call before inflating.
    PatchProxyResult result=PatchProxy.proxy(new Object[]{inflater},null,changeQuickRedirect,true,5004335,new Class[]{LayoutInflater.class},MallSetInvoiceBinding.class);
if(result.isSupported){return (MallSetInvoiceBinding)result.result;}
    // Passes null and false together, so the parent.addView branch in the overload never runs on a
    // null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_mall_set_invoice and binds the result. parent may be null only when
   * attachToParent is false; with true and a null parent, parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static MallSetInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The boolean goes into the argument array boxed as a Byte, 1 for true and 0 for false, while
    // the declared parameter type stays boolean.class.
    PatchProxyResult result=PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)},null,changeQuickRedirect,true,5004336,new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class},MallSetInvoiceBinding.class);
if(result.isSupported){return (MallSetInvoiceBinding)result.result;}
    // Always passes false, so the inflater uses parent only to build LayoutParams for the root and
    // returns the inflated root itself rather than parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_mall_set_invoice, parent, false);
    // Adding after inflation means bind receives the layout's own root whether or not it was
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw for a missing view. If attachToParent was true, the root has already
    // been added to parent by then and stays there after the exception.
    return bind(root);
  }
}
