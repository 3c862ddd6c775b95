package com.velveria.oc.m01.view.gui.car.pay.common;

import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.velveria.oc.m01.view.base.LoadingView2;

/**
 * The down/final payment cashier: what its presenter tells the screen.
 */
public interface CheckoutCounterContract {

    interface CheckoutCounterView extends LoadingView2 {

        /** The order's cashier: amount, transaction name and channels. */
        void showCashierInfo(CashierInfoRes cashierInfo);

        /** The cashier could not be reached; the screen offers a retry. */
        void showLoadFailed();

        /** The backend refused the request (e.g. an order that is not the caller's). */
        void showErrorMessage(String msg);
    }
}
