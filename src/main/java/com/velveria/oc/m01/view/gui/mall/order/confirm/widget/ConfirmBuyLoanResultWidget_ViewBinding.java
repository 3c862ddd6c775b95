/*
 * Fills eighteen view fields of a ConfirmBuyLoanResultWidget from a root view by id, and nulls
 * them all again in unbind. No listeners are attached. Fourteen of the fields are TextViews,
 * mostly in pairs whose ids differ by a trailing s. Two are ConstraintLayout Groups and two are
 * plain Views. The widget may read these fields only between construction and unbind, and unbind
 * may run only once.
 */
package com.velveria.oc.m01.view.gui.mall.order.confirm.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import com.velveria.oc.m01.R;

/**
 * Binds the views and click handlers of ConfirmBuyLoanResultWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class ConfirmBuyLoanResultWidget_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind. A second unbind sees null here and throws.
     */
    private ConfirmBuyLoanResultWidget target;

    /**
     * Marked for the main thread, since it reads the view tree.
     */
    @UiThread
    public ConfirmBuyLoanResultWidget_ViewBinding(final ConfirmBuyLoanResultWidget target, View source) {
        this.target = target;
        // Throws IllegalStateException naming the field if the id is absent or the view is not a
        // TextView. A layout change that drops or retypes any of these ids therefore fails at bind
        // time instead of surfacing later as a null field.
        target.mTvLoanChannel = Utils.findRequiredViewAsType(source, R.id.tv_loan_channel, "field 'mTvLoanChannel'", TextView.class);
        target.mTvLoanChannels = Utils.findRequiredViewAsType(source, R.id.tv_loan_channels, "field 'mTvLoanChannels'", TextView.class);
        target.mTvEstimatePeriod = Utils.findRequiredViewAsType(source, R.id.tv_estimate_period, "field 'mTvEstimatePeriod'", TextView.class);
        target.mTvEstimatePeriods = Utils.findRequiredViewAsType(source, R.id.tv_estimate_periods, "field 'mTvEstimatePeriods'", TextView.class);
        target.mTvLoanAmmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_ammount, "field 'mTvLoanAmmount'", TextView.class);
        target.mTvLoanAmmounts = Utils.findRequiredViewAsType(source, R.id.tv_loan_ammounts, "field 'mTvLoanAmmounts'", TextView.class);
        target.mTvEstimatedPayment = Utils.findRequiredViewAsType(source, R.id.tv_estimated_payment, "field 'mTvEstimatedPayment'", TextView.class);
        target.mTvBuyEstimatedPayments = Utils.findRequiredViewAsType(source, R.id.tv_buy_estimated_payments, "field 'mTvBuyEstimatedPayments'", TextView.class);
        target.mTvEstimateMonthlySupply = Utils.findRequiredViewAsType(source, R.id.tv_estimate_monthly_supply, "field 'mTvEstimateMonthlySupply'", TextView.class);
        target.mTvEstimateMonthlySupplys = Utils.findRequiredViewAsType(source, R.id.tv_estimate_monthly_supplys, "field 'mTvEstimateMonthlySupplys'", TextView.class);
        target.mTvLoanResultTip = Utils.findRequiredViewAsType(source, R.id.tv_loan_result_tip, "field 'mTvLoanResultTip'", TextView.class);
        target.mTvLoanResult = Utils.findRequiredViewAsType(source, R.id.tv_loan_result, "field 'mTvLoanResult'", TextView.class);
        // findRequiredView does no cast, so any View type is accepted here and at root_view.
        target.mVLoan = Utils.findRequiredView(source, R.id.v_loan_result, "field 'mVLoan'");
        // A ConstraintLayout Group passes its visibility to every view it references in the
        // layout, so hiding this one hides all of those views together.
        target.mGroupLoanResult = Utils.findRequiredViewAsType(source, R.id.group_loan_result, "field 'mGroupLoanResult'", Group.class);
        target.mRootView = Utils.findRequiredView(source, R.id.root_view, "field 'mRootView'");
        target.mTvLoanTip = Utils.findRequiredViewAsType(source, R.id.tv_loan_tip, "field 'mTvLoanTip'", TextView.class);
        target.mGroupLoanTip = Utils.findRequiredViewAsType(source, R.id.group_loan_tip, "field 'mGroupLoanTip'", Group.class);
        target.mTvLoanDes = Utils.findRequiredViewAsType(source, R.id.tv_loan_des, "field 'mTvLoanDes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmBuyLoanResultWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that any repeated unbind hits the guard above.
        this.target = null;
        // After this the widget's fields are null, so code that still uses them after unbind fails
        // with a NullPointerException.
        target.mTvLoanChannel = null;
        target.mTvLoanChannels = null;
        target.mTvEstimatePeriod = null;
        target.mTvEstimatePeriods = null;
        target.mTvLoanAmmount = null;
        target.mTvLoanAmmounts = null;
        target.mTvEstimatedPayment = null;
        target.mTvBuyEstimatedPayments = null;
        target.mTvEstimateMonthlySupply = null;
        target.mTvEstimateMonthlySupplys = null;
        target.mTvLoanResultTip = null;
        target.mTvLoanResult = null;
        target.mVLoan = null;
        target.mGroupLoanResult = null;
        target.mRootView = null;
        target.mTvLoanTip = null;
        target.mGroupLoanTip = null;
        target.mTvLoanDes = null;
    }
}
