/*
 * Callback that receives the bean attached to the row the user tapped.
 */
package com.velveria.oc.m01.view.widget.cashierdesk;

public interface CashierDeskListener {
    void onItemSelected(CashierDeskBean bean);
}
