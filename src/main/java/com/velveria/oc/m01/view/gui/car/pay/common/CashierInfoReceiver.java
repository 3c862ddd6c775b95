package com.velveria.oc.m01.view.gui.car.pay.common;

import com.drasavel.api.entry.responsebody.CashierInfoRes;

/**
 * A channel page of the down/final payment cashier: it is handed the order, its transaction and
 * the cashier's answer once they are loaded, and again on each reload.
 */
public interface CashierInfoReceiver {

    void showCheckoutCounterInfo(String orderId, String transactionId, CashierInfoRes cashierInfo);
}
