/*
 * Gives typed access to the views of the activity_mall_look_invoice layout, so callers reach each
 * view through a field rather than looking it up by id. The inflate overloads build the view tree
 * and pass its root to bind. bind looks up every required child by resource id, then hands all of
 * them to the private constructor, which stores them in final fields. Each static entry point
 * first offers the call to PatchProxy.proxy; when the returned result reports isSupported, that
 * result is returned and the normal body is skipped. A missing child makes bind throw instead of
 * returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and set
 * once, so a binding always refers to the same view objects it was built with.
 */
public final class ActivityMallLookInvoiceBinding implements ViewBinding {
	/**
	 * This is passed as an argument to every PatchProxy.proxy call in the static methods below. No
	 * code here assigns it, so its value depends entirely on code outside this class.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	@NonNull
	private final LinearLayout rootView;
	@NonNull
	public final AmToolBar lookInvoiceToolBar;
	@NonNull
	public final TextView channelCountText;
	@NonNull
	public final ConstraintLayout addressLayout;
	@NonNull
	public final ConstraintLayout companyNameLayout;
	@NonNull
	public final ConstraintLayout eleTaxNumLayout;
	@NonNull
	public final ConstraintLayout emailLayout;
	@NonNull
	public final ConstraintLayout expressLayout;
	@NonNull
	public final ConstraintLayout invoiceNameLayout;
	@NonNull
	public final ConstraintLayout invoiceSeeLayout;
	@NonNull
	public final ConstraintLayout invoiceStatusLayout;
	@NonNull
	public final ConstraintLayout invoiceTitleLayout;
	@NonNull
	public final ConstraintLayout remarksLayout;
	@NonNull
	public final ConstraintLayout sendEmailLayout;
	@NonNull
	public final LinearLayout companyLayout;
	@NonNull
	public final LinearLayout headerLayout;
	@NonNull
	public final RelativeLayout channelCountLayout;
	@NonNull
	public final TextView addressText;
	@NonNull
	public final TextView addressNameText;
	@NonNull
	public final TextView addressPhoneText;
	@NonNull
	public final TextView bankText;
	@NonNull
	public final TextView bankNumberText;
	@NonNull
	public final TextView companyNameText;
	@NonNull
	public final TextView copyText;
	@NonNull
	public final TextView eleCompanyNameText;
	@NonNull
	public final TextView eleTaxpayerNumberText;
	@NonNull
	public final TextView emailTipText;
	@NonNull
	public final TextView expressNumberText;
	@NonNull
	public final TextView expressStatusText;
	@NonNull
	public final TextView inviteNameText;
	@NonNull
	public final TextView invoiceContentText;
	@NonNull
	public final TextView invoiceTitleText;
	@NonNull
	public final TextView invoiceTypeText;
	@NonNull
	public final TextView receiveEmailText;
	@NonNull
	public final TextView registerAddressText;
	@NonNull
	public final TextView registerPhoneText;
	@NonNull
	public final TextView remarksText;
	@NonNull
	public final TextView remarksTitleText;
	@NonNull
	public final TextView seeInvoiceText;
	@NonNull
	public final TextView sendEmailText;
	@NonNull
	public final TextView statusText;
	@NonNull
	public final TextView taxpayerNumberText;
	@NonNull
	public final TextView tip2Text;
	@NonNull
	public final View expressLine;
	@NonNull
	public final View line;
	@NonNull
	public final View nameLine;
	@NonNull
	public final View titleLine;

	/**
	 * The parameters are in the same order as the lookups in bind, which passes them positionally.
	 * If a view is added or removed, the parameter list, the assignments, the lookup block and the
	 * call in bind must all change together. Otherwise two views of the same type could silently
	 * swap fields.
	 */
	private ActivityMallLookInvoiceBinding(@NonNull LinearLayout rootView,
	@NonNull AmToolBar amLookInvoice,
	@NonNull TextView channelCount,
	@NonNull ConstraintLayout clAddress,
	@NonNull ConstraintLayout clCompanyName,
	@NonNull ConstraintLayout clEleTaxNum,
	@NonNull ConstraintLayout clEmail,
	@NonNull ConstraintLayout clExpress,
	@NonNull ConstraintLayout clInvoiceName,
	@NonNull ConstraintLayout clInvoiceSee,
	@NonNull ConstraintLayout clInvoiceStatus,
	@NonNull ConstraintLayout clInvoiceTitle,
	@NonNull ConstraintLayout clRemarks,
	@NonNull ConstraintLayout clSendEmail,
	@NonNull LinearLayout llCompany,
	@NonNull LinearLayout llHeader,
	@NonNull RelativeLayout rlChannelCount,
	@NonNull TextView tvAddress,
	@NonNull TextView tvAddressName,
	@NonNull TextView tvAddressPhone,
	@NonNull TextView tvBank,
	@NonNull TextView tvBankNumber,
	@NonNull TextView tvCompanyName,
	@NonNull TextView tvCopy,
	@NonNull TextView tvEleCompanyName,
	@NonNull TextView tvEleTaxpayerNumber,
	@NonNull TextView tvEmailTip,
	@NonNull TextView tvExpressNumber,
	@NonNull TextView tvExpressStatus,
	@NonNull TextView tvInviteName,
	@NonNull TextView tvInvocieContent,
	@NonNull TextView tvInvoiceTitle,
	@NonNull TextView tvInvoiceType,
	@NonNull TextView tvReceiveEmail,
	@NonNull TextView tvRegisterAddress,
	@NonNull TextView tvRegisterPhone,
	@NonNull TextView tvRemarks,
	@NonNull TextView tvRemarksTitle,
	@NonNull TextView tvSeeInvoice,
	@NonNull TextView tvSendEmail,
	@NonNull TextView tvStatus,
	@NonNull TextView tvTaxpayerNumber,
	@NonNull TextView tvTip2,
	@NonNull View vExpressLine,
	@NonNull View vLine,
	@NonNull View vNameLine,
	@NonNull View vTitleLine) {
		// Each assignment copies one parameter into the field named after its role. Because the
		// parameter names follow the resource ids, this block is where ids are mapped to field
		// names.
		this.rootView = rootView;
		this.lookInvoiceToolBar = amLookInvoice;
		this.channelCountText = channelCount;
		this.addressLayout = clAddress;
		this.companyNameLayout = clCompanyName;
		this.eleTaxNumLayout = clEleTaxNum;
		this.emailLayout = clEmail;
		this.expressLayout = clExpress;
		this.invoiceNameLayout = clInvoiceName;
		this.invoiceSeeLayout = clInvoiceSee;
		this.invoiceStatusLayout = clInvoiceStatus;
		this.invoiceTitleLayout = clInvoiceTitle;
		this.remarksLayout = clRemarks;
		this.sendEmailLayout = clSendEmail;
		this.companyLayout = llCompany;
		this.headerLayout = llHeader;
		this.channelCountLayout = rlChannelCount;
		this.addressText = tvAddress;
		this.addressNameText = tvAddressName;
		this.addressPhoneText = tvAddressPhone;
		this.bankText = tvBank;
		this.bankNumberText = tvBankNumber;
		this.companyNameText = tvCompanyName;
		this.copyText = tvCopy;
		this.eleCompanyNameText = tvEleCompanyName;
		this.eleTaxpayerNumberText = tvEleTaxpayerNumber;
		this.emailTipText = tvEmailTip;
		this.expressNumberText = tvExpressNumber;
		this.expressStatusText = tvExpressStatus;
		this.inviteNameText = tvInviteName;
		// The parameter spelled tvInvocieContent, filled from R.id.tv_invocie_content, lands in
		// the field invoiceContentText. Searching for the field name alone will not find the id.
		this.invoiceContentText = tvInvocieContent;
		this.invoiceTitleText = tvInvoiceTitle;
		this.invoiceTypeText = tvInvoiceType;
		this.receiveEmailText = tvReceiveEmail;
		this.registerAddressText = tvRegisterAddress;
		this.registerPhoneText = tvRegisterPhone;
		this.remarksText = tvRemarks;
		this.remarksTitleText = tvRemarksTitle;
		this.seeInvoiceText = tvSeeInvoice;
		this.sendEmailText = tvSendEmail;
		this.statusText = tvStatus;
		this.taxpayerNumberText = tvTaxpayerNumber;
		this.tip2Text = tvTip2;
		this.expressLine = vExpressLine;
		this.line = vLine;
		this.nameLine = vNameLine;
		this.titleLine = vTitleLine;
	}

	/**
	 * The binding's fields come from bind, which searches under this root, so the views in the
	 * fields are found inside the tree this method returns.
	 */
	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * This is the one-argument form for screens that set the root as their content themselves. It
	 * delegates with no parent and no attachment.
	 */
	@NonNull
	public static ActivityMallLookInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
		 // The arguments go to the proxy as an Object array, with their declared types in a
		 // separate Class array. If the proxy handles the call, its result is cast to this binding
		 // type and the delegation below never runs.
		 PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{  inflater}, null, changeQuickRedirect,true, 5004332 ,new Class[]{LayoutInflater.class}, ActivityMallLookInvoiceBinding.class);
		if(proxyResult.isSupported){
			return (ActivityMallLookInvoiceBinding)proxyResult.result;
		}
		// With a null parent, the root is inflated without layout parameters from any container.
		// Nothing is attached, so the caller must add the root to a window or view group.
		return inflate(inflater, null, false);
	}

	/**
	 * The parent may be null only when attachToParent is false. When attachToParent is true,
	 * parent.addView is called on it directly.
	 */
	@NonNull
	public static ActivityMallLookInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
		 // The boolean is boxed as a Byte holding 1 for true and 0 for false, while the type array
		 // still declares it as Boolean.TYPE. A handling proxy therefore receives the flag in that
		 // byte form.
		 PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{  inflater,  parent,  new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect,true, 5004333 ,new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityMallLookInvoiceBinding.class);
		if(proxyResult.isSupported){
			return (ActivityMallLookInvoiceBinding)proxyResult.result;
		}
		// Passing false here keeps LayoutInflater from attaching the root itself. When a parent is
		// given, LayoutInflater still uses it to create layout parameters suited to that
		// container. Attaching happens in the next step instead, so the decision rests only on
		// attachToParent.
		View root = inflater.inflate(R.layout.activity_mall_look_invoice, parent, false);
		if (attachToParent) {
			// addView runs before bind, so a missing required view is only detected after the root
			// has already been added to the parent. The exception from bind then leaves that root
			// attached.
			parent.addView(root);
		}
		// bind does the actual lookups. Both inflate forms share its checks and its exception for
		// a missing view.
		return bind(root);
	}

	/**
	 * This can be used on a view inflated elsewhere, for example one already set as content. The
	 * view must be a LinearLayout containing every required id, or the call throws.
	 */
	@NonNull
	public static ActivityMallLookInvoiceBinding bind(@NonNull View rootView) {
		 // The proxy is consulted before any lookup. A handled call returns the proxy's result
		 // without checking that the views exist.
		 PatchProxyResult proxyResult =  PatchProxy.proxy(new Object[]{  rootView}, null, changeQuickRedirect,true, 5004334 ,new Class[]{View.class}, ActivityMallLookInvoiceBinding.class);
		if(proxyResult.isSupported){
			return (ActivityMallLookInvoiceBinding)proxyResult.result;
		}
		// On the first missing view, id holds its resource id for the error message
		int id;
		// The labeled block lets any failed lookup jump straight to the exception code after it.
		// Only a run where every lookup succeeds reaches the return inside the block.
		missingId: {
			// id is overwritten before each lookup, so at any break it holds the id that just
			// failed. For example, if am_look_invoice and channel_count are found but cl_address
			// is absent, the break leaves id equal to R.id.cl_address.
			id = R.id.am_look_invoice;
			// ViewBindings.findChildViewById returns null when no view with this id exists under
			// rootView. That null is the only failure signal each step checks.
			AmToolBar amLookInvoice = ViewBindings.findChildViewById(rootView, id);
			if (amLookInvoice == null) {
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

			id = R.id.cl_ele_tax_num;
			ConstraintLayout clEleTaxNum = ViewBindings.findChildViewById(rootView, id);
			if (clEleTaxNum == null) {
				break missingId;
			}

			id = R.id.cl_email;
			ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
			if (clEmail == null) {
				break missingId;
			}

			id = R.id.cl_express;
			ConstraintLayout clExpress = ViewBindings.findChildViewById(rootView, id);
			if (clExpress == null) {
				break missingId;
			}

			id = R.id.cl_invoice_name;
			ConstraintLayout clInvoiceName = ViewBindings.findChildViewById(rootView, id);
			if (clInvoiceName == null) {
				break missingId;
			}

			id = R.id.cl_invoice_see;
			ConstraintLayout clInvoiceSee = ViewBindings.findChildViewById(rootView, id);
			if (clInvoiceSee == null) {
				break missingId;
			}

			id = R.id.cl_invoice_status;
			ConstraintLayout clInvoiceStatus = ViewBindings.findChildViewById(rootView, id);
			if (clInvoiceStatus == null) {
				break missingId;
			}

			id = R.id.cl_invoice_title;
			ConstraintLayout clInvoiceTitle = ViewBindings.findChildViewById(rootView, id);
			if (clInvoiceTitle == null) {
				break missingId;
			}

			id = R.id.cl_remarks;
			ConstraintLayout clRemarks = ViewBindings.findChildViewById(rootView, id);
			if (clRemarks == null) {
				break missingId;
			}

			id = R.id.cl_send_email;
			ConstraintLayout clSendEmail = ViewBindings.findChildViewById(rootView, id);
			if (clSendEmail == null) {
				break missingId;
			}

			id = R.id.ll_company;
			LinearLayout llCompany = ViewBindings.findChildViewById(rootView, id);
			if (llCompany == null) {
				break missingId;
			}

			id = R.id.ll_header;
			LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
			if (llHeader == null) {
				break missingId;
			}

			id = R.id.rl_channel_count;
			RelativeLayout rlChannelCount = ViewBindings.findChildViewById(rootView, id);
			if (rlChannelCount == null) {
				break missingId;
			}

			// The text views are looked up in alphabetical order of their ids, after the layouts.
			// When several views are missing, only the first in this order is reported.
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

			id = R.id.tv_bank;
			TextView tvBank = ViewBindings.findChildViewById(rootView, id);
			if (tvBank == null) {
				break missingId;
			}

			id = R.id.tv_bank_number;
			TextView tvBankNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvBankNumber == null) {
				break missingId;
			}

			id = R.id.tv_company_name;
			TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
			if (tvCompanyName == null) {
				break missingId;
			}

			id = R.id.tv_copy;
			TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
			if (tvCopy == null) {
				break missingId;
			}

			id = R.id.tv_ele_company_name;
			TextView tvEleCompanyName = ViewBindings.findChildViewById(rootView, id);
			if (tvEleCompanyName == null) {
				break missingId;
			}

			id = R.id.tv_ele_taxpayer_number;
			TextView tvEleTaxpayerNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvEleTaxpayerNumber == null) {
				break missingId;
			}

			id = R.id.tv_email_tip;
			TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
			if (tvEmailTip == null) {
				break missingId;
			}

			id = R.id.tv_express_number;
			TextView tvExpressNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvExpressNumber == null) {
				break missingId;
			}

			id = R.id.tv_express_status;
			TextView tvExpressStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvExpressStatus == null) {
				break missingId;
			}

			id = R.id.tv_invite_name;
			TextView tvInviteName = ViewBindings.findChildViewById(rootView, id);
			if (tvInviteName == null) {
				break missingId;
			}

			// The id keeps the spelling tv_invocie_content, which must match the layout resource
			// exactly. Changing one spelling without the other makes this lookup return null and
			// bind throw.
			id = R.id.tv_invocie_content;
			TextView tvInvocieContent = ViewBindings.findChildViewById(rootView, id);
			if (tvInvocieContent == null) {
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

			id = R.id.tv_receive_email;
			TextView tvReceiveEmail = ViewBindings.findChildViewById(rootView, id);
			if (tvReceiveEmail == null) {
				break missingId;
			}

			id = R.id.tv_register_address;
			TextView tvRegisterAddress = ViewBindings.findChildViewById(rootView, id);
			if (tvRegisterAddress == null) {
				break missingId;
			}

			id = R.id.tv_register_phone;
			TextView tvRegisterPhone = ViewBindings.findChildViewById(rootView, id);
			if (tvRegisterPhone == null) {
				break missingId;
			}

			id = R.id.tv_remarks;
			TextView tvRemarks = ViewBindings.findChildViewById(rootView, id);
			if (tvRemarks == null) {
				break missingId;
			}

			id = R.id.tv_remarks_title;
			TextView tvRemarksTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvRemarksTitle == null) {
				break missingId;
			}

			id = R.id.tv_see_invoice;
			TextView tvSeeInvoice = ViewBindings.findChildViewById(rootView, id);
			if (tvSeeInvoice == null) {
				break missingId;
			}

			id = R.id.tv_send_email;
			TextView tvSendEmail = ViewBindings.findChildViewById(rootView, id);
			if (tvSendEmail == null) {
				break missingId;
			}

			id = R.id.tv_status;
			TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvStatus == null) {
				break missingId;
			}

			id = R.id.tv_taxpayer_number;
			TextView tvTaxpayerNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvTaxpayerNumber == null) {
				break missingId;
			}

			id = R.id.tv_tip2;
			TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
			if (tvTip2 == null) {
				break missingId;
			}

			id = R.id.v_express_line;
			View vExpressLine = ViewBindings.findChildViewById(rootView, id);
			if (vExpressLine == null) {
				break missingId;
			}

			id = R.id.v_line;
			View vLine = ViewBindings.findChildViewById(rootView, id);
			if (vLine == null) {
				break missingId;
			}

			id = R.id.v_name_line;
			View vNameLine = ViewBindings.findChildViewById(rootView, id);
			if (vNameLine == null) {
				break missingId;
			}

			// This is the last of the 46 lookups. Passing it means every required child was found.
			id = R.id.v_title_line;
			View vTitleLine = ViewBindings.findChildViewById(rootView, id);
			if (vTitleLine == null) {
				break missingId;
			}

			// The cast assumes the root is a LinearLayout. Any other root type fails here with a
			// ClassCastException, even after all 46 lookups have succeeded.
			return new ActivityMallLookInvoiceBinding((LinearLayout) rootView, amLookInvoice,
          channelCount, clAddress, clCompanyName, clEleTaxNum, clEmail, clExpress,
          clInvoiceName, clInvoiceSee, clInvoiceStatus, clInvoiceTitle, clRemarks,
          clSendEmail, llCompany, llHeader, rlChannelCount, tvAddress, tvAddressName,
          tvAddressPhone, tvBank, tvBankNumber, tvCompanyName, tvCopy, tvEleCompanyName,
          tvEleTaxpayerNumber, tvEmailTip, tvExpressNumber, tvExpressStatus, tvInviteName,
          tvInvocieContent, tvInvoiceTitle, tvInvoiceType, tvReceiveEmail, tvRegisterAddress,
          tvRegisterPhone, tvRemarks, tvRemarksTitle, tvSeeInvoice, tvSendEmail, tvStatus,
          tvTaxpayerNumber, tvTip2, vExpressLine, vLine, vNameLine, vTitleLine);
		}
		// This line runs only after a break. getResourceName turns the failed id into its full
		// resource name, so the message names the missing view rather than a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		// A NullPointerException is thrown rather than returning null or a partly filled binding,
		// which keeps every public field non-null as annotated. The message names only the first
		// missing view found in lookup order.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
