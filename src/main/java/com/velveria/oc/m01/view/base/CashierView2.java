/*
 * Callbacks a cashier screen implements to receive cashier info, apply, result and detail
 * responses, on top of the LoadingView2 contract.
 */
package com.velveria.oc.m01.view.base;

import com.drasavel.api.entry.responsebody.CashierApplyRes;
import com.drasavel.api.entry.responsebody.CashierInfoRes;
import com.drasavel.api.entry.responsebody.CashierResultRes;
import com.drasavel.api.entry.responsebody.EvvaRexDetailRes;

public interface CashierView2 extends LoadingView2 {

    void showCashierInfo(CashierInfoRes cashierInfoRes);

    void showCashierApply(CashierApplyRes cashierApplyRes);

    void showCashierResult(CashierResultRes cashierApplyRes);

    void showEvvaRexDetail(EvvaRexDetailRes evvaRexDetailRes);
}
