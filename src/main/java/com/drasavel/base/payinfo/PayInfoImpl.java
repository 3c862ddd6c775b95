/*
 * Empty concrete base for payment info; WXPay casts it down to WXPayInfo.
 */
package com.drasavel.base.payinfo;

public class PayInfoImpl implements IPayInfo {
}
