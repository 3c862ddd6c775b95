/*
 * Fills LoanCalculaorWidget's view fields from the source view in one pass and nulls every one of
 * them again on unbind. There is no click wiring, so the binding holds only the widget reference.
 * The constructor must run on the main thread, before the widget reads any of these fields. After
 * unbind the fields are null until a new binding is made, and a second unbind on the same binding
 * throws.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.velveria.oc.m01.R2;
import com.velveria.oc.m01.view.html.RichTextView;
import com.google.android.material.tabs.TabLayout;
import com.warkiz.tickseekbar.TickSeekBar;

/**
 * Binds the views and click handlers of LoanCalculaorWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class LoanCalculaorWidget_ViewBinding implements Unbinder {
    private LoanCalculaorWidget target;

    /**
     * Runs every lookup in order and stops at the first view that is missing or has the wrong
     * class. In that case the IllegalStateException names that field, and the fields before it
     * stay set.
     */
    @UiThread
    public LoanCalculaorWidget_ViewBinding(final LoanCalculaorWidget target, View source) {
        this.target = target;
        // The view with id rl_period is stored as mRgEstimate and cast to RadioGroup, so the
        // layout must declare that view as a RadioGroup or a subclass of it, whatever its id
        // suggests.
        target.mRgEstimate = Utils.findRequiredViewAsType(source, R2.id.rl_period, "field 'mRgEstimate'", RadioGroup.class);
        // TickSeekBar and TabLayout come from their libraries and RichTextView from this project.
        // The cast only works if the layout inflates those same classes.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R2.id.seekbar, "field 'mSeekBar'", TickSeekBar.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R2.id.tv_tips, "field 'mTvTips'", RichTextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R2.id.tl_header, "field 'mTabLayout'", TabLayout.class);
        target.mTvTotalInterests = Utils.findRequiredViewAsType(source, R2.id.tv_total_interests, "field 'mTvTotalInterests'", TextView.class);
        target.mAnnualizedRates = Utils.findRequiredViewAsType(source, R2.id.tv_annualized_rates, "field 'mAnnualizedRates'", TextView.class);
        target.mTvEstimateMonthlySupply = Utils.findRequiredViewAsType(source, R2.id.tv_estimate_monthly_supply, "field 'mTvEstimateMonthlySupply'", TextView.class);
        target.mTvEstimateMonthlySupplys = Utils.findRequiredViewAsType(source, R2.id.tv_estimate_monthly_supplys, "field 'mTvEstimateMonthlySupplys'", TextView.class);
        target.mTvLoanAmmount = Utils.findRequiredViewAsType(source, R2.id.tv_loan_ammount, "field 'mTvLoanAmmount'", TextView.class);
        target.mTvLoanAmmounts = Utils.findRequiredViewAsType(source, R2.id.tv_loan_ammounts, "field 'mTvLoanAmmounts'", TextView.class);
        target.mTvEstimatePayment = Utils.findRequiredViewAsType(source, R2.id.tv_estimate_payment, "field 'mTvEstimatePayment'", TextView.class);
        target.mTvEsPayment3 = Utils.findRequiredViewAsType(source, R2.id.tv_estimate_payment3, "field 'mTvEsPayment3'", TextView.class);
        target.mTvEstimatePayment2 = Utils.findRequiredViewAsType(source, R2.id.tv_estimate_payment2, "field 'mTvEstimatePayment2'", TextView.class);
        target.mTvEstimatePayments = Utils.findRequiredViewAsType(source, R2.id.tv_estimate_payments, "field 'mTvEstimatePayments'", TextView.class);
        target.mTvDeleAnnual = Utils.findRequiredViewAsType(source, R2.id.tv_dele_annual, "field 'mTvDeleAnnual'", TextView.class);
        target.mTvDeleTotal = Utils.findRequiredViewAsType(source, R2.id.tv_dele_total, "field 'mTvDeleTotal'", TextView.class);
        target.mTvEstimatePaymentPercen2 = Utils.findRequiredViewAsType(source, R2.id.tv_estimate_payment_percen2, "field 'mTvEstimatePaymentPercen2'", TextView.class);
        target.mTvEstimatePaymentPercen = Utils.findRequiredViewAsType(source, R2.id.tv_estimate_payment_percen, "field 'mTvEstimatePaymentPercen'", TextView.class);
        target.mRlEstimatePayment = Utils.findRequiredViewAsType(source, R2.id.rl_estimate_payment, "field 'mRlEstimatePayment'", RelativeLayout.class);
        target.mRlEsPaymentRate = Utils.findRequiredViewAsType(source, R2.id.rl_es_payment_rate, "field 'mRlEsPaymentRate'", RelativeLayout.class);
        // Lookups without a class argument return a plain View, so any view type in the layout
        // satisfies mVlineEstimeatePayment and, below, mRootView.
        target.mVlineEstimeatePayment = Utils.findRequiredView(source, R2.id.v_linne_estimeate_payment, "field 'mVlineEstimeatePayment'");
        target.mTvPaymentMin = Utils.findRequiredViewAsType(source, R2.id.tv_payment_min, "field 'mTvPaymentMin'", TextView.class);
        target.mTvPaymentMax = Utils.findRequiredViewAsType(source, R2.id.tv_payment_max, "field 'mTvPaymentMax'", TextView.class);
        target.mRootView = Utils.findRequiredView(source, R2.id.rv_root, "field 'mRootView'");
        target.mTvPeriods = Utils.findRequiredViewAsType(source, R2.id.tv_periods, "field 'mTvPeriods'", TextView.class);
        target.mPeriodsLayout = Utils.findRequiredViewAsType(source, R2.id.layout_periods, "field 'mPeriodsLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoanCalculaorWidget target = this.target;
        // Nulling target first makes it the guard: the second call sees null here and throws
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Every field set in the constructor is cleared here. A field added above must also be
        // nulled in this method, or the widget keeps holding that view after unbind.
        target.mRgEstimate = null;
        target.mSeekBar = null;
        target.mTvTips = null;
        target.mTabLayout = null;
        target.mTvTotalInterests = null;
        target.mAnnualizedRates = null;
        target.mTvEstimateMonthlySupply = null;
        target.mTvEstimateMonthlySupplys = null;
        target.mTvLoanAmmount = null;
        target.mTvLoanAmmounts = null;
        target.mTvEstimatePayment = null;
        target.mTvEsPayment3 = null;
        target.mTvEstimatePayment2 = null;
        target.mTvEstimatePayments = null;
        target.mTvDeleAnnual = null;
        target.mTvDeleTotal = null;
        target.mTvEstimatePaymentPercen2 = null;
        target.mTvEstimatePaymentPercen = null;
        target.mRlEstimatePayment = null;
        target.mRlEsPaymentRate = null;
        target.mVlineEstimeatePayment = null;
        target.mTvPaymentMin = null;
        target.mTvPaymentMax = null;
        target.mRootView = null;
        target.mTvPeriods = null;
        target.mPeriodsLayout = null;
    }
}
