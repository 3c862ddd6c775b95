package com.velveria.oc.m01.view.base;

import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.api.entry.responsebody.EvvaRexDetailRes;

/**
 * What a cashier presenter tells its screen: the cashier's channels, the applied payment, the
 * polled result, the charge order's detail and a request error.
 */
public interface PayView extends LoadingView2 {

    void onCashierInfoLoaded(CashierInfoRes data);

    void onCashierApplied(CashierApplyRes data);

    void onCashierResult(CashierResultRes data);

    void onEvvaRexDetailLoaded(EvvaRexDetailRes data);

    void onPayError(String msg);
}
