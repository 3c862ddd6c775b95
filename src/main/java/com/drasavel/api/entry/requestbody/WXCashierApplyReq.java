/*
 * Subclass adding nothing, so it carries exactly CashierApplyReq's fields and accessors.
 */
package com.drasavel.api.entry.requestbody;

public class WXCashierApplyReq extends CashierApplyReq{
}
