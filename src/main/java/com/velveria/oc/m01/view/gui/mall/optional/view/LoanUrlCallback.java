/*
 * Handles the result of a loan-URL request for SelectLoanPlanActivity. On success it broadcasts an
 * order-state sync event for this order and opens the returned URL with the order id appended. On
 * error it opens the loan page with an empty address and shows the error.
 */
package com.velveria.oc.m01.view.gui.mall.optional.view;

import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.velveria.mall.entity.responsebody.LoanUrlRes;
import com.velveria.oc.m01.model.bean.order.EventSyncStateOrderBean;

import org.simple.eventbus.EventBus;

public class LoanUrlCallback extends callback.BleTaskRunnable<LoanUrlRes> {


    final SelectLoanPlanActivity activity;
    final String orderId;
    LoanUrlCallback(SelectLoanPlanActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onLoanUrlError(RestApiBaseResponseV2<LoanUrlRes> result) {
        activity.openLoanPage("");
        activity.showLoanUrlError(result);
    }

    @Override
    public void onLoanUrlSuccess(RestApiBaseResponseV2<LoanUrlRes> res) {
        final LoanUrlRes data = res.getData();
        // A response without data yields an empty URL, so the page then gets only the suffix; for
        // orderId "A1" that is "&orderid=A1".
        String url = data != null ? data.getUrl() : "";
        EventSyncStateOrderBean stateOrderBean = new EventSyncStateOrderBean();
        stateOrderBean.setOrderId(orderId);
        stateOrderBean.setType(3);
        // Subscribers registered under the tag "EVENT_SYNC_ORDER_STATE" receive this bean, with
        // type 3 and this order's id.
        EventBus.getDefault().post(stateOrderBean, "EVENT_SYNC_ORDER_STATE");
        activity.openLoanPage(url+"&orderid="+orderId);
    }
}
