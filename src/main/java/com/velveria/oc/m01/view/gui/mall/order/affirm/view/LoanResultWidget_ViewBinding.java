/*
 * Binds LoanResultWidget's two constraint Groups, its text views and two plain views by numeric
 * id, then nulls all of them on unbind. There is no click wiring, so unbind only releases the
 * widget. A second unbind throws.
 */
package com.velveria.oc.m01.view.gui.mall.order.affirm.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;

/**
 * Binds the views and click handlers of LoanResultWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class LoanResultWidget_ViewBinding implements Unbinder {
    private LoanResultWidget target;

    @UiThread
    public LoanResultWidget_ViewBinding(final LoanResultWidget target, View source) {
        this.target = target;
        // Group is the ConstraintLayout helper whose visibility is applied to the views it
        // references, so the widget can show or hide a whole block through one field.
        target.mGroupLoanResult = Utils.findRequiredViewAsType(source, 7545, "field 'mGroupLoanResult'", Group.class);
        target.mGroupLoanTip = Utils.findRequiredViewAsType(source, 7546, "field 'mGroupLoanTip'", Group.class);
        // The ids are int literals, so each one must match the layout's id. mRootView uses the
        // same literal as BuyCarIntentionRightsWidget's root.
        target.mRootView = Utils.findRequiredView(source, 9167, "field 'mRootView'");
        // Every lookup from here on is cast to TextView. The first missing or mistyped view stops
        // the constructor with an exception naming that field.
        target.mTvBuyEstimatedPayments = Utils.findRequiredViewAsType(source, 9683, "field 'mTvBuyEstimatedPayments'", TextView.class);
        target.mTvEstimateMonthlySupply = Utils.findRequiredViewAsType(source, 9903, "field 'mTvEstimateMonthlySupply'", TextView.class);
        target.mTvEstimateMonthlySupplys = Utils.findRequiredViewAsType(source, 9904, "field 'mTvEstimateMonthlySupplys'", TextView.class);
        target.mTvEstimatePeriod = Utils.findRequiredViewAsType(source, 9911, "field 'mTvEstimatePeriod'", TextView.class);
        target.mTvEstimatePeriods = Utils.findRequiredViewAsType(source, 9912, "field 'mTvEstimatePeriods'", TextView.class);
        target.mTvEstimatedPayment = Utils.findRequiredViewAsType(source, 9913, "field 'mTvEstimatedPayment'", TextView.class);
        target.mTvLoanAmmount = Utils.findRequiredViewAsType(source, 10077, "field 'mTvLoanAmmount'", TextView.class);
        target.mTvLoanAmmounts = Utils.findRequiredViewAsType(source, 10078, "field 'mTvLoanAmmounts'", TextView.class);
        target.mTvLoanChannel = Utils.findRequiredViewAsType(source, 10080, "field 'mTvLoanChannel'", TextView.class);
        target.mTvLoanChannels = Utils.findRequiredViewAsType(source, 10081, "field 'mTvLoanChannels'", TextView.class);
        target.mTvLoanDes = Utils.findRequiredViewAsType(source, 10082, "field 'mTvLoanDes'", TextView.class);
        target.mTvLoanResult = Utils.findRequiredViewAsType(source, 10083, "field 'mTvLoanResult'", TextView.class);
        target.mTvLoanResultTip = Utils.findRequiredViewAsType(source, 10084, "field 'mTvLoanResultTip'", TextView.class);
        target.mTvLoanTip = Utils.findRequiredViewAsType(source, 10085, "field 'mTvLoanTip'", TextView.class);
        // mVLoan is bound as a plain View, so its layout class is free.
        target.mVLoan = Utils.findRequiredView(source, 10699, "field 'mVLoan'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanResultWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the null check above reject a second call.
        this.target = null;
        target.mGroupLoanResult = null;
        target.mGroupLoanTip = null;
        target.mRootView = null;
        target.mTvBuyEstimatedPayments = null;
        target.mTvEstimateMonthlySupply = null;
        target.mTvEstimateMonthlySupplys = null;
        target.mTvEstimatePeriod = null;
        target.mTvEstimatePeriods = null;
        target.mTvEstimatedPayment = null;
        target.mTvLoanAmmount = null;
        target.mTvLoanAmmounts = null;
        target.mTvLoanChannel = null;
        target.mTvLoanChannels = null;
        target.mTvLoanDes = null;
        target.mTvLoanResult = null;
        target.mTvLoanResultTip = null;
        target.mTvLoanTip = null;
        target.mVLoan = null;
    }
}
