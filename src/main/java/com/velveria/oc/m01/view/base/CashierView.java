/*
 * Contract for a cashier screen that receives a result string, a selected CashierDeskBean item,
 * and messages to show.
 */
package com.velveria.oc.m01.view.base;

import com.velveria.oc.m01.view.widget.cashierdesk.CashierDeskBean;

public interface CashierView<T extends LoadingView2> extends Presenter<T> {
    void cashierResult(String str); void onCashierItem(String str, CashierDeskBean cashierDeskBean); void showMessage(String str);
}
