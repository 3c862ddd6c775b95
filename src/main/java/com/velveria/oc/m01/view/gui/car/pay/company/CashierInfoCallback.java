/*
 * Handles the reply to a cashier-info request for the company checkout screen and writes the
 * result straight into the activity that made the request. When the reply carries data, it shows
 * the transaction name and the formatted payable amount, passes the order id, the transaction id
 * and the data to the activity's presenter, and reveals the order-detail link. A failure, or a
 * success with no data, sets the loading view to status 2, toasts the first error message if there
 * is one, and closes the activity. Both paths stop early if the activity is already destroyed,
 * because the reply can arrive after the screen is gone.
 */
package com.velveria.oc.m01.view.gui.car.pay.company;

import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.ToastUtils;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.RestApiBaseResponseV2;
import com.velveria.oc.m01.model.listener.PayRestListener;
import com.velveria.oc.m01.view.gui.mall.order.orderlist.PriceFormatter;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class CashierInfoCallback extends PayRestListener<CashierInfoRes> {
    // Hot-fix hook consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The views and presenter are reached through this reference, so the activity is held for as
     * long as the request is pending.
     */
    final CompanyCheckoutCounterActivity activity;
    /**
     * Passed unchanged to the presenter so the loaded cashier info is tied to the transaction it
     * was requested for.
     */
    final String transactionId;

    CashierInfoCallback(CompanyCheckoutCounterActivity companyCheckoutCounterActivity, String transactionId) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.activity = companyCheckoutCounterActivity;
        this.transactionId = transactionId;
    }

    @Override
    public void onFailure(RestApiBaseResponseV2<CashierInfoRes> restApiBaseResponseV2) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 164010374, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without this check, a late reply would touch the views of a destroyed screen and call
        // finish on it again.
        if (this.activity.isDestroyed()) {
            return;
        }
        this.activity.loadingView.setStatus(2);
        // Only the first error's message is shown; an empty or missing error list closes the
        // screen without a toast.
        if (!CollectionUtils.isListEmpty(restApiBaseResponseV2.getErrors())) {
            ToastUtils.show(((RestApiBaseResponseV2.ErrorsBean) restApiBaseResponseV2.getErrors().get(0)).getMessage());
        }
        this.activity.finish();
    }

    @Override
    public void onSuccess(RestApiBaseResponseV2<CashierInfoRes> restApiBaseResponseV2) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 164010373, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
            return;
        }
        CashierInfoRes cashierInfoRes = restApiBaseResponseV2.getData();
        // The data is read before this check, but nothing is done with it when the activity is
        // gone.
        if (this.activity.isDestroyed()) {
            return;
        }
        if (cashierInfoRes != null) {
            this.activity.tvType.setText(cashierInfoRes.getTransactionName());
            // The amount is turned into text by concatenation before formatting, so PriceFormatter
            // always receives a string form of the number.
            this.activity.tvPrice.setText(PriceFormatter.format("" + cashierInfoRes.getPayableAmount()));
            CompanyCheckoutCounterActivity.getPresenter(this.activity).onCashierInfoLoaded(CompanyCheckoutCounterActivity.getOrder(this.activity).getOrderId(), this.transactionId, cashierInfoRes);
            this.activity.llViewOrderDetail.setVisibility(0);
            return;
        }
        // A success with no data is handled exactly like onFailure.
        this.activity.loadingView.setStatus(2);
        if (!CollectionUtils.isListEmpty(restApiBaseResponseV2.getErrors())) {
            ToastUtils.show(((RestApiBaseResponseV2.ErrorsBean) restApiBaseResponseV2.getErrors().get(0)).getMessage());
        }
        this.activity.finish();
    }
}
