/*
 * Base class for payment implementations, parameterised by the PayInfoImpl subtype each one
 * accepts. Subclasses implement pay and report the outcome through the IPayCallback they are
 * given.
 */
package com.drasavel.base.payinfo;

import com.drasavel.base.callback.IPayCallback;

public abstract class BasePay<T extends PayInfoImpl> {

    public static final int RESULT_PAY_WAIT_CONFIRM = -1;//待确认
    public static final int RESULT_PAY_CANCEL = -2;//取消支付
    public static final int RESULT_PAY_FAILED = -3;//支付失败


    private IPayCallback iPayCallback;


    public BasePay() {
    }

    public void add() {

    }

    public abstract void pay(T payInfo, IPayCallback iPayCallback);

}
