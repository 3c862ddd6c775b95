/*
 * Wraps the confirm-buy loan result layout so callers get typed references to its views instead of
 * looking each one up. Either inflate overload builds R.layout.layout_confirm_buy_loan_result and
 * hands the root to bind. bind finds every required child and throws a NullPointerException naming
 * the first one that is absent; otherwise it returns a binding whose fields all point into that
 * one view tree. Each of the three static methods first asks PatchProxy for a result and returns
 * it when that result is supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * Viewbinding封装对象, layout_confirm_buy_loan_result
 */
public final class ConfirmBuyLoanResultBinding implements ViewBinding {
  /**
   * Static hook passed to every PatchProxy.proxy call in this class; when the proxy result is
   * supported, the method's own body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Layout root returned by getRoot; bind fills it with the same ConstraintLayout object as
   * rootView, so both fields name one view.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Group groupLoanResult;

  @NonNull
  public final Group groupLoanTip;

  /**
   * Same object as rootLayout. bind fills it by casting the root, because findChildViewById
   * searches only the root's children and cannot return the root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBuyEstimatedPayments;

  @NonNull
  public final TextView tvEstimateMonthlySupply;

  @NonNull
  public final TextView tvEstimateMonthlySupplys;

  @NonNull
  public final TextView tvEstimatePeriod;

  @NonNull
  public final TextView tvEstimatePeriods;

  @NonNull
  public final TextView tvEstimatedPayment;

  @NonNull
  public final TextView tvLoanAmmount;

  @NonNull
  public final TextView tvLoanAmmounts;

  @NonNull
  public final TextView tvLoanChannel;

  @NonNull
  public final TextView tvLoanChannels;

  @NonNull
  public final TextView tvLoanDes;

  @NonNull
  public final TextView tvLoanResult;

  @NonNull
  public final TextView tvLoanResultTip;

  @NonNull
  public final TextView tvLoanTip;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLoan;

  private ConfirmBuyLoanResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Group groupLoanResult, @NonNull Group groupLoanTip,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvBuyEstimatedPayments,
      @NonNull TextView tvEstimateMonthlySupply, @NonNull TextView tvEstimateMonthlySupplys,
      @NonNull TextView tvEstimatePeriod, @NonNull TextView tvEstimatePeriods,
      @NonNull TextView tvEstimatedPayment, @NonNull TextView tvLoanAmmount,
      @NonNull TextView tvLoanAmmounts, @NonNull TextView tvLoanChannel,
      @NonNull TextView tvLoanChannels, @NonNull TextView tvLoanDes, @NonNull TextView tvLoanResult,
      @NonNull TextView tvLoanResultTip, @NonNull TextView tvLoanTip, @NonNull View vLine,
      @NonNull View vLoan) {
    this.rootLayout = rootLayout;
    this.groupLoanResult = groupLoanResult;
    this.groupLoanTip = groupLoanTip;
    this.rootView = rootView;
    this.tvBuyEstimatedPayments = tvBuyEstimatedPayments;
    this.tvEstimateMonthlySupply = tvEstimateMonthlySupply;
    this.tvEstimateMonthlySupplys = tvEstimateMonthlySupplys;
    this.tvEstimatePeriod = tvEstimatePeriod;
    this.tvEstimatePeriods = tvEstimatePeriods;
    this.tvEstimatedPayment = tvEstimatedPayment;
    this.tvLoanAmmount = tvLoanAmmount;
    this.tvLoanAmmounts = tvLoanAmmounts;
    this.tvLoanChannel = tvLoanChannel;
    this.tvLoanChannels = tvLoanChannels;
    this.tvLoanDes = tvLoanDes;
    this.tvLoanResult = tvLoanResult;
    this.tvLoanResultTip = tvLoanResultTip;
    this.tvLoanTip = tvLoanTip;
    this.vLine = vLine;
    this.vLoan = vLoan;
  }

  /**
   * Returns the inflated root; callers add it to a window or parent themselves when inflate was
   * called without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConfirmBuyLoanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachRoot) {
    // The boolean is boxed as a Byte of 1 or 0 for the argument array, while the Class array still
    // lists Boolean.TYPE as the declared parameter type.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater, parent, new Byte(attachRoot ? (byte) 1 : (byte) 0) }, null, changeQuickRedirect, true, 5005620, new Class[]{ LayoutInflater.class, ViewGroup.class, Boolean.TYPE }, ConfirmBuyLoanResultBinding.class);
    // When the proxy reports a supported result, that object is returned as is, and nothing is
    // inflated or bound.
    if (proxyResult.isSupported) {
      return (ConfirmBuyLoanResultBinding) proxyResult.result;
    }
    // Passing parent supplies its layout params, while false keeps inflate returning the layout
    // root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.layout_confirm_buy_loan_result, parent, false);
    // Attaching is done by hand after inflation, so attachRoot true requires a non-null parent;
    // otherwise addView is called on null.
    if (attachRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmBuyLoanResultBinding inflate(@NonNull LayoutInflater inflater) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ inflater }, null, changeQuickRedirect, true, 5005619, new Class[]{ LayoutInflater.class }, ConfirmBuyLoanResultBinding.class);
    if (proxyResult.isSupported) {
      return (ConfirmBuyLoanResultBinding) proxyResult.result;
    }
    // Delegates with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmBuyLoanResultBinding bind(@NonNull View rootView) {
    // Same proxy check as the inflate methods, with its own integer key; a supported result skips
    // every lookup.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ rootView }, null, changeQuickRedirect, true, 5005621, new Class[]{ View.class }, ConfirmBuyLoanResultBinding.class);
    if (proxyResult.isSupported) {
      return (ConfirmBuyLoanResultBinding) proxyResult.result;
    }
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labelled block leaves id holding the lookup that failed. Reaching the
    // return inside means every view was found.
    missingId: {
      id = R.id.group_loan_result;
      Group groupLoanResult = ViewBindings.findChildViewById(rootView, id);
      if (groupLoanResult == null) {
        break missingId;
      }

      id = R.id.group_loan_tip;
      Group groupLoanTip = ViewBindings.findChildViewById(rootView, id);
      if (groupLoanTip == null) {
        break missingId;
      }

      // The root itself is also exposed as rootView. The cast throws ClassCastException if the
      // bound view is not a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tv_buy_estimated_payments;
      // findChildViewById is generic, so the declared type of each local sets the expected class,
      // and a view with this id of another class fails with ClassCastException.
      TextView tvBuyEstimatedPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyEstimatedPayments == null) {
        break missingId;
      }

      id = R.id.tv_estimate_monthly_supply;
      TextView tvEstimateMonthlySupply = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateMonthlySupply == null) {
        break missingId;
      }

      id = R.id.tv_estimate_monthly_supplys;
      TextView tvEstimateMonthlySupplys = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimateMonthlySupplys == null) {
        break missingId;
      }

      id = R.id.tv_estimate_period;
      TextView tvEstimatePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatePeriod == null) {
        break missingId;
      }

      id = R.id.tv_estimate_periods;
      TextView tvEstimatePeriods = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatePeriods == null) {
        break missingId;
      }

      id = R.id.tv_estimated_payment;
      TextView tvEstimatedPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedPayment == null) {
        break missingId;
      }

      id = R.id.tv_loan_ammount;
      TextView tvLoanAmmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmmount == null) {
        break missingId;
      }

      id = R.id.tv_loan_ammounts;
      TextView tvLoanAmmounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmmounts == null) {
        break missingId;
      }

      id = R.id.tv_loan_channel;
      TextView tvLoanChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanChannel == null) {
        break missingId;
      }

      id = R.id.tv_loan_channels;
      TextView tvLoanChannels = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanChannels == null) {
        break missingId;
      }

      id = R.id.tv_loan_des;
      TextView tvLoanDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanDes == null) {
        break missingId;
      }

      id = R.id.tv_loan_result;
      TextView tvLoanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanResult == null) {
        break missingId;
      }

      id = R.id.tv_loan_result_tip;
      TextView tvLoanResultTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanResultTip == null) {
        break missingId;
      }

      id = R.id.tv_loan_tip;
      TextView tvLoanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanTip == null) {
        break missingId;
      }

      // v_line and v_loan are typed as plain View, so the layout may use any view class for them.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_loan;
      View vLoan = ViewBindings.findChildViewById(rootView, id);
      if (vLoan == null) {
        break missingId;
      }

      // The root is cast again for rootLayout, so rootLayout and rootView receive the same object.
      return new ConfirmBuyLoanResultBinding((ConstraintLayout) rootView, groupLoanResult,
          groupLoanTip, rootView1, tvBuyEstimatedPayments, tvEstimateMonthlySupply,
          tvEstimateMonthlySupplys, tvEstimatePeriod, tvEstimatePeriods, tvEstimatedPayment,
          tvLoanAmmount, tvLoanAmmounts, tvLoanChannel, tvLoanChannels, tvLoanDes, tvLoanResult,
          tvLoanResultTip, tvLoanTip, vLine, vLoan);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if every
    // lookup up to tv_loan_des succeeds and that one returns null, id still holds
    // R.id.tv_loan_des, and the message ends with id/tv_loan_des.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
