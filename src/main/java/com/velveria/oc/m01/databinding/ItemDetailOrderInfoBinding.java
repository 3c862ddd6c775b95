/*
 * Wraps an inflated item_detail_order_info tree, a LinearLayout root with one LinearLayout, two
 * RelativeLayouts, nine TextViews and a divider view, in final typed fields. An instance comes
 * either from inflate, whose one-argument form forwards to the three-argument form, or from bind
 * on a view that already exists. The three-argument inflate creates the tree without attaching it,
 * adds it to the parent on request, then calls bind. bind resolves the thirteen children one by
 * one in declaration order and stops at the first absent one. Every static method first passes its
 * call to PatchProxy with changeQuickRedirect and returns the proxy's result when it is supported.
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

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDetailOrderInfoBinding implements ViewBinding {

  /**
   * Static redirect handle read by the three PatchProxy.proxy calls; no code in this class writes
   * it.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so another root type fails with
   * ClassCastException when the instance is built.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSeePdf;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlRefundReason;

  @NonNull
  public final TextView tvCarContract;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundReasonContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Takes the root and all thirteen children in one fixed order; bind is the only caller, and it
   * passes only views it has checked as non-null.
   */
  private ItemDetailOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSeePdf, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlRefundReason, @NonNull TextView tvCarContract,
      @NonNull TextView tvCard, @NonNull TextView tvContract, @NonNull TextView tvCopy,
      @NonNull TextView tvInfo, @NonNull TextView tvOrderNum, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundReasonContent, @NonNull TextView tvTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llSeePdf = llSeePdf;
    this.rlName = rlName;
    this.rlRefundReason = rlRefundReason;
    this.tvCarContract = tvCarContract;
    this.tvCard = tvCard;
    this.tvContract = tvContract;
    this.tvCopy = tvCopy;
    this.tvInfo = tvInfo;
    this.tvOrderNum = tvOrderNum;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundReasonContent = tvRefundReasonContent;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailOrderInfoBinding bind(@NonNull View rootView) {
    // A supported proxy result replaces the lookups below entirely.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005030, new Class[]{View.class}, ItemDetailOrderInfoBinding.class);
    if (result.isSupported) {
      return (ItemDetailOrderInfoBinding) result.result;
    }
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The order of these lookups decides which ID the error reports: if tv_copy and tv_time are
      // both missing, the six lookups before tv_copy succeed, the block breaks at tv_copy, and
      // tv_time is never searched for.
      id = R.id.ll_see_pdf;
      LinearLayout llSeePdf = ViewBindings.findChildViewById(rootView, id);
      if (llSeePdf == null) {
        break missingId;
      }

      id = R.id.rl_name;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rl_refund_reason;
      RelativeLayout rlRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (rlRefundReason == null) {
        break missingId;
      }

      id = R.id.tv_car_contract;
      TextView tvCarContract = ViewBindings.findChildViewById(rootView, id);
      if (tvCarContract == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      // A break here leaves id equal to R.id.tv_copy; that is the value the code after the block
      // turns into the message.
      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // Searched for separately from tv_refund_reason; finding that view does not mean this one
      // exists.
      id = R.id.tv_refund_reason_content;
      TextView tvRefundReasonContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReasonContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This lookup runs last, so a missing divider is reported only when all twelve earlier
      // children were found.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order; swapping two views of the
      // same type would still compile but would bind the wrong view to a field.
      return new ItemDetailOrderInfoBinding((LinearLayout) rootView, llSeePdf, rlName,
          rlRefundReason, tvCarContract, tvCard, tvContract, tvCopy, tvInfo, tvOrderNum,
          tvRefundReason, tvRefundReasonContent, tvTime, viewLine);
    }
    // Converts the numeric ID left in id into its resource name so the message shows which child
    // was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005028, new Class[]{LayoutInflater.class}, ItemDetailOrderInfoBinding.class);
    if (result.isSupported) {
      return (ItemDetailOrderInfoBinding) result.result;
    }
    // Forwards with a null parent and false, giving a detached root without container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005029, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemDetailOrderInfoBinding.class);
    if (result.isSupported) {
      return (ItemDetailOrderInfoBinding) result.result;
    }
    // attachToRoot is always false here; a non-null parent only supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.item_detail_order_info, parent, false);
    if (attachToParent) {
      // parent is used only on this branch, so passing null is accepted only when attachToParent
      // is false.
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a child is missing the exception comes after the
    // root may already be attached to parent.
    return bind(root);
  }
}
